// R8's name for accompanist-permissions' MutablePermissionState (one permission's status, kept by the library
// internally): a = permission, b() = status.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(ExperimentalPermissionsApi::class)

package D7

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.PermissionStatus

typealias e_2 = MutablePermissionState

val MutablePermissionState.a: String get() = permission
fun MutablePermissionState.b(): PermissionStatus = status
