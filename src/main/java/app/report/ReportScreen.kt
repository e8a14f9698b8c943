package app.report

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.chat.R
import app.chat.store.AppDispatchers
import app.model.schema.ChannelType
import app.model.schema.ContentReportReason
import app.model.schema.ReportContext
import app.ui.ComposableAction
import app.ui.showConfirmDialog
import kotlinx.coroutines.launch

/**
 * The report screen a message sheet's Report opens ("report/{messageId}"): the top bar (ComposableAction 6) names the
 * message's channel, the user picks a reason, and Report (ComposableAction's default kind) asks in showConfirmDialog;
 * its go-ahead sends the reason, the author's username and the message (ReportAction), then leaves the screen. Send under
 * "Report user" (ComposableAction 5) reports the author alone, and its dialog's Close leaves the screen. A server's About
 * -> Report opens it with the server's id in place of the message's: the top bar names the server, and Report sends the
 * reason, the owner's username and the server's id.
 */
@Composable
fun ReportScreen(messageId: String, nav: NavController) {
    val message = AppDispatchers.messages[messageId]
    val server = AppDispatchers.servers[messageId]
    if (message == null && server == null) return
    val channel = AppDispatchers.channels[message?.channelId]
    val author = AppDispatchers.users[message?.payload ?: server?.ownerId]?.username.orEmpty()
    val scope = rememberCoroutineScope()
    var reason by remember { mutableStateOf(ContentReportReason.NoneSpecified) }
    val dialog = remember { mutableStateOf<Any?>(null) }
    val onReport: (String) -> Unit = { picked ->
        scope.launch { ReportAction(messageId, author, ContentReportReason.valueOf(picked))(this); nav.popBackStack() }
    }
    val context = ReportContext(channel?.name ?: server?.name, ChannelType.entries.firstOrNull { it.name == channel?.channelType })
    Scaffold(topBar = { ComposableAction(null, context, stringResource(R.string.report), nav, 6).invoke(currentComposer, 0) }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            Text(message?.text.orEmpty())
            Text(stringResource(R.string.report_details_title), Modifier.padding(vertical = 8.dp))
            for (entry in ContentReportReason.entries) Row(Modifier.selectable(entry == reason) { reason = entry }, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(entry == reason, null)
                Text(entry.name)
            }
            ComposableAction(scope, onReport, reason.name, dialog, 7).invoke(currentComposer, 0)
            if (message != null) Text(stringResource(R.string.report_user), Modifier.padding(top = 16.dp))
            if (message != null) ComposableAction(scope, author, nav, dialog).invoke(currentComposer, 0)
        }
    }
    (dialog.value as ReportDialogLambda?)?.let { showConfirmDialog(it) { dialog.value = null } }
}
