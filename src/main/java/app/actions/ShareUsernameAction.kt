/*
 * A suspend action that sends the user's username as plain text through an ACTION_SEND chooser.
 */
package app.actions

import android.content.Context
import android.content.Intent
import app.chat.model.User
import kotlinx.coroutines.CoroutineScope

/** Shares the user's name as plain text through the system chooser. */
class ShareUsernameAction(private val user: User, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, user.username)
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when the context is not an activity,
        // for example the application.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
