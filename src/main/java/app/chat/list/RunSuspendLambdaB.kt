package app.chat.list

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

/**
 * When drawer is null, invoking this does nothing and returns normally.
 */
class RunSuspendLambdaB(val drawer: DrawerState?) {
    suspend operator fun invoke(scope: CoroutineScope) {
        drawer?.close()
    }
}
