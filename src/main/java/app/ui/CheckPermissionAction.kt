/*
 * Requires a session token: without one it shows the not-logged-in toast, calls onDenied and
 * stops, otherwise it suspends while the model restores the session.
 */
package app.ui

import android.content.Context
import app.lambda.PathUtils
import app.ui.SessionViewModel2 as AttachmentViewModel
import chat.stoat.R

class CheckPermissionAction(
    private val model: AttachmentViewModel,
    private val context: Context,
    private val onDenied: () -> Unit,
) {
    suspend operator fun invoke() {
        if (!model.hasSessionToken()) {
            PathUtils.showToast(context, R.string.not_logged_in, context, 0)
            onDenied()
            return
        }
        model.restoreSession()
    }
}
