/*
 * Shows an invite dialog for a channel: a random placeholder code changes while a join request
 * runs, then the real code or "error" replaces it and a prefix fades in. Two states are shared
 * with the helper coroutines. prefixVisible doubles as the join-finished flag that stops the
 * refresh loop, and refreshJob holds that loop's job so the join can cancel it.
 */
package app.invite

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.chat.store.AppDispatchers
import app.ui.dialog.InviteDialogContent
import androidx.compose.foundation.layout.Box
import kotlinx.coroutines.Job
import androidx.compose.ui.platform.LocalClipboardManager

object InviteCodes {
    /** All valid channel-code characters (alphanumeric). */
    val alphabet = ('a'..'z') + ('A'..'Z') + ('0'..'9')

    @Composable
    fun showInviteDialog(channelId: String, onDismissRequest: () -> Unit) {
        // An unknown channel ID dismisses the dialog at once and draws nothing.
        val channel = AppDispatchers.channels[channelId] ?: run {
            onDismissRequest()
            return
        }
        val prefixVisible = remember { mutableStateOf(false) }
        val codeState = remember { mutableStateOf(generateCode()) }
        val prefixAlpha = animateFloatAsState(
            targetValue = if (prefixVisible.value) 1f else 0f,
            label = "Invite prefix opacity",
        )
        val clipboard = LocalClipboardManager.current
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val refreshJob = remember { mutableStateOf<Job?>(null) }
        LaunchedEffect(Unit) {
            JoinChannelCoroutine(channelId, refreshJob, prefixVisible, codeState).run()
        }
        // Keyed on the code, so each new placeholder restarts this effect. StartRefreshCoroutine
        // still launches the loop only once, because refreshJob stays set after the first launch.
        LaunchedEffect(codeState.value) {
            StartRefreshCoroutine(scope, refreshJob, prefixVisible, codeState).run()
        }
        Box {
            InviteDialogContent(channel, prefixAlpha, codeState, prefixVisible, onDismissRequest, clipboard, context)
        }
    }

    /** [showInviteDialog] composed with [composer], in the argument order R8 gave its callers. */
    fun showInviteDialog(changed: Int, composer: androidx.compose.runtime.Composer, channelId: String, onDismissRequest: () -> Unit) =
        app.lambda.PathUtils.compose(composer, changed) { showInviteDialog(channelId, onDismissRequest) }

    /** Builds a random 8-character code from [alphabet]. */
    fun generateCode(): String = buildString {
        // With 62 characters, each code is one of 62^8 combinations, and characters may repeat.
        repeat(8) { append(alphabet.random()) }
    }
}
