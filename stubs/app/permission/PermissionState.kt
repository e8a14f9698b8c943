// The renamer's name for accompanist-permissions' PermissionState; launchRequest() = launchPermissionRequest().
@file:OptIn(ExperimentalPermissionsApi::class)

package app.permission

import com.google.accompanist.permissions.ExperimentalPermissionsApi

typealias PermissionState = com.google.accompanist.permissions.PermissionState

fun PermissionState.launchRequest() = launchPermissionRequest()
