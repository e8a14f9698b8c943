/*
 * Runs as a suspend lambda in a coroutine scope. invoke ignores that scope and passes the
 * annotation's string item, the URL, to ContextUtils.openUrl with AppInstance's object.
 */
package richtext

import androidx.compose.ui.text.AnnotatedString
import app.ui.chat.AppInstance
import helpers.ContextUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Opens the link a tapped URL annotation holds. */
class OpenLinkTask(val range: AnnotatedString.Range<String>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ContextUtils.openUrl(AppInstance.get(), range.item)
    }
}
