// R8's name for accompanist-permissions' PermissionStatus.Denied.
@file:OptIn(ExperimentalPermissionsApi::class)

package D7

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus

typealias f_2 = PermissionStatus.Denied
