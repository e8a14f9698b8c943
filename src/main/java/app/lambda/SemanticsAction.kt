package app.lambda

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The drawer's dismiss action: closes it in [scope] and reports the action handled. */
class SemanticsAction(val state: DrawerState, val scope: CoroutineScope) : () -> Boolean {
    override fun invoke(): Boolean {
        scope.launch { state.close() }
        return true
    }
}
