// Stands in for accompanist-permissions' PermissionState (not served): asks for its permission.
package app.permission

interface PermissionState {
    fun launchRequest()
}
