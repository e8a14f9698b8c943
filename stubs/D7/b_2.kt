// R8's name for accompanist-permissions' MutableMultiplePermissionsState (kept by the library internally):
// a() = launchMultiplePermissionRequest; c, d, e = its revokedPermissions, allPermissionsGranted and
// shouldShowRationale state fields, read here as states over the public getters.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(ExperimentalPermissionsApi::class)

package D7

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MutableMultiplePermissionsState
import com.google.accompanist.permissions.PermissionState

typealias b_2 = MutableMultiplePermissionsState

fun MutableMultiplePermissionsState.a() = launchMultiplePermissionRequest()
val MutableMultiplePermissionsState.c: State<List<PermissionState>> get() = derivedStateOf { revokedPermissions }
val MutableMultiplePermissionsState.d: State<Boolean> get() = derivedStateOf { allPermissionsGranted }
val MutableMultiplePermissionsState.e: State<Boolean> get() = derivedStateOf { shouldShowRationale }
