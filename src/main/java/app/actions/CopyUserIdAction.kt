/*
 * A suspend action that puts the given user's id on the clipboard. A user whose id is null leaves
 * an empty string there instead.
 */
package app.actions

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.chat.model.User
import kotlinx.coroutines.CoroutineScope

/** Copies the user's id to the clipboard. */
class CopyUserIdAction(private val clipboard: ClipboardManager, private val user: User) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        clipboard.setText(AnnotatedString(user.id ?: ""))
    }
}
