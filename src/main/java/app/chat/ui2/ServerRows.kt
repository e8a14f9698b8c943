/*
 * Adds to a lazy list one row per known server, then a closing "New server" row. A server's row
 * resolves the server's last channel on tap and navigates there, and its About button shows the
 * server's info sheet in a dialog. The "New server" row opens a dialog whose fields and flags are
 * remembered only after the early return, so they live only while it is open. Every navigation
 * goes through the NavController passed in.
 */
package app.chat.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Button
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.window.Dialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.chat.store.AppDispatchers
import app.chat.store.ServerChannels
import app.lambda.ActionLambda2
import app.navigation.ChannelDestination
import app.navigation.LastChannelResolver
import app.navigation.NavigationViewModel
import app.screen.ScreenModel
import app.session.SessionHolder
import app.textfield.ServerHolder
import app.ui.chat.NewServerIcon
import chat.stoat.R
import kotlinx.coroutines.launch

/** The conversation list's servers: a row each, which opens its last channel (LastChannelResolver), then "New server". */
fun LazyListScope.serverRows(navigation: NavigationViewModel, navController: NavController) {
    // The "server/" prefix keeps these keys apart from the "new_server" key; the map's values are
    // copied into a list each time this runs.
    items(AppDispatchers.servers.values.toList(), { "server/" + it.id }) { ServerRow(it, navigation, navController) }
    item("new_server") { NewServerRow(navController) }
}

/** A server's row: a tap opens its last channel; "About" opens serverInfoSheet, whose Report opens the server's report screen. */
@Composable
private fun ServerRow(server: ServerChannels, navigation: NavigationViewModel, navController: NavController) {
    // The scope belongs to the row, so a resolve still running is cancelled if the row leaves
    // composition.
    val scope = rememberCoroutineScope()
    val info = remember { mutableStateOf(false) }
    ListItem({ Text(server.name) }, Modifier.clickable {
        scope.launch {
            // The resolver runs to completion before the destination is read; a tap navigates only
            // when that destination is a ChannelDestination, otherwise it does nothing.
            LastChannelResolver(navigation, server.id)()
            (navigation.getDestination() as? ChannelDestination)?.let { navController.navigate(it.key) }
        }
    }, trailingContent = { TextButton({ info.value = true }) { Text(stringResource(R.string.about)) } })
    // Report hides the dialog before navigating to the server's report route; the sheet's own
    // close callback only hides it.
    if (info.value) Dialog({ info.value = false }) { Surface { serverInfoSheet(server.id, { info.value = false; navController.navigate("report/${server.id}") }) { info.value = false } } }
}

/**
 * "New server": a dialog with NewServerIcon, the name (TextLengthCheckCoroutine flags one over 32) and CreateServerCoroutine;
 * or an invite's code or link, whose Join (ActionLambda2 21) hands it to InviteActivity; or the community server's
 * built-in invite (ActionLambda2 14), whose joined channel opens.
 */
@Composable
private fun NewServerRow(navController: NavController) {
    val open = remember { mutableStateOf(false) }
    ListItem({ Text("New server") }, Modifier.clickable { open.value = true })
    // Everything below is remembered only while the dialog is open; closing drops it, so reopening
    // starts with empty fields and cleared flags.
    if (!open.value) return
    val name = rememberTextFieldState()
    val isLong = remember { mutableStateOf(false) }
    val failed = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val invite = remember { mutableStateOf(TextFieldValue()) }
    val context = LocalContext.current
    val session = remember { SessionHolder() }
    val joining = remember { mutableStateOf(false) }
    // Keyed on the text, the check restarts on every edit and the previous run is cancelled.
    LaunchedEffect(name.text) { TextLengthCheckCoroutine(name, isLong)(this) }
    Dialog({ open.value = false }) {
        Surface { Column(Modifier.padding(16.dp)) {
            Image(NewServerIcon.getNewServerIcon(), null, Modifier.size(114.dp, 102.dp))
            TextField(name, isError = isLong.value || failed.value, label = { Text("Server name") })
            // Create is disabled only while the name is flagged too long; the failure flag just
            // marks the field as in error.
            Button({ scope.launch { CreateServerCoroutine(name, { open.value = false }, failed)(this) } }, enabled = !isLong.value) {
                Text(stringResource(R.string.confirm))
            }
            TextField(invite.value, { invite.value = it }, label = { Text("Invite link") })
            // A fresh ActionLambda2 is built on each click with the current context and the
            // invite's state holder.
            Button({ ActionLambda2(context, ServerHolder(invite), { open.value = false }, 21)() }) { Text("Join") }
            // Disabled while joining holds true, so repeated taps cannot start a second join.
            Button({ ActionLambda2(scope, ScreenModel(), session, joining)() }, enabled = !joining.value) { Text("Join the community server") }
            session.error.value?.let { Text(it) }
            // Keyed on the joined channel id, the effect navigates once per id and then closes the
            // dialog.
            session.joined.value?.let { LaunchedEffect(it) { navController.navigate("channel/$it"); open.value = false } }
        } }
    }
}
