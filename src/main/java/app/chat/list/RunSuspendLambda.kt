package app.chat.list

import androidx.compose.material3.DrawerState as ValidationState
import kotlinx.coroutines.CoroutineScope

/**
 * When action is null, invoking this does nothing and returns normally.
 */
class RunSuspendLambda(val action: ValidationState?) {
    suspend operator fun invoke(scope: CoroutineScope) {
        action?.close()
    }
}
