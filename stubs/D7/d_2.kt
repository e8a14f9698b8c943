// Stands in for R8's group of accompanist-permissions' per-permission lambdas (rememberMutablePermissionsState):
// d_2(state) is the request's result callback (refreshes the status), d_2(state, launcher) the DisposableEffect
// that hands the launcher to the state while it is composed.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(ExperimentalPermissionsApi::class)

package D7

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.DisposableEffectResult
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MutablePermissionState

class d_2 private constructor(private val state: MutablePermissionState, private val launcher: Any?, private val effect: Boolean) :
    (Any?) -> Any? {
    constructor(state: MutablePermissionState) : this(state, null, false)
    constructor(state: MutablePermissionState, launcher: ActivityResultLauncher<*>) : this(state, launcher, true)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        if (!effect) {
            state.refreshPermissionStatus()
            return Unit
        }
        state.launcher = launcher as ActivityResultLauncher<String>
        return object : DisposableEffectResult {
            override fun dispose() {
                state.launcher = null
            }
        }
    }
}
