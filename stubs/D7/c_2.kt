// Stands in for R8's lambda group c_2: kinds 0 and 1 are accompanist-permissions' (rememberMultiplePermissionsState):
// 0 = the DisposableEffect that hands the launcher to the state while composed, 1 = the request's result callback
// (updates the statuses, then calls the caller's callback); kind 4 is the zoomable content's tap: it calls the
// click callback held in the first state with the tap's position, and keeps the position in the second.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalPermissionsApi::class)

package D7

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MutableMultiplePermissionsState

class c_2(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val state = first as MutableMultiplePermissionsState
                state.launcher = second as ActivityResultLauncher<Array<String>>
                return object : DisposableEffectResult {
                    override fun dispose() {
                        state.launcher = null
                    }
                }
            }
            1 -> {
                val result = argument as Map<String, Boolean>
                (first as MutableMultiplePermissionsState).updatePermissionsStatus(result)
                (second as (Map<String, Boolean>) -> Unit)(result)
            }
            else -> {
                (first as MutableState<Any?>).value.let { (it as ((Any?) -> Unit)?)?.invoke(argument) }
                (second as MutableState<Any?>).value = argument
            }
        }
        return Unit
    }
}
