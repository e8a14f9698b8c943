package app.invite

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.chat.store.AppDispatchers
import app.chat.ui.NavHostContent
import app.chat.ui2.LocalNavController
import app.chat.ui2.UserName
import app.chat2.ChannelApi
import app.lambda.ActionLambda2
import app.model.schema.ChannelType
import app.model.schema.Relationship
import app.ui2.ScreenLambda
import chat.stoat.R
import kotlinx.coroutines.launch

/** The friends list's sections: each ContactSectionLambda header and the relationships it counts. */
private val sections: List<Pair<Int, (Relationship) -> Boolean>> = listOf(
    4 to { it.type == "Friend" && it.online == true }, 5 to { it.type == "Friend" && it.online == false },
    2 to { it.type == "Incoming" }, 3 to { it.type == "Outgoing" }, 1 to { it.type == "Blocked" },
)

/**
 * The "friends" route the conversation list's Friends row opens: "New group", then the contacts the event stream
 * fills, under ContactSectionLambda's headers (online, offline, incoming, outgoing, blocked); a name opens its sheet,
 * whose "Message @user" opens the direct message here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FriendsScreen(navController: NavController) {
    val members = remember { mutableStateOf<SnapshotStateList<String>?>(null) }
    Scaffold(topBar = { TopAppBar({ Text(stringResource(R.string.conversation_list_friends)) }) }) { padding ->
        val picked = members.value
        if (picked != null) NewGroupForm(picked, navController, padding) else LazyColumn(contentPadding = padding) {
            item { ListItem({ NavHostContent.newConversationLabel(currentComposer, 0) }, Modifier.clickable { members.value = mutableStateListOf() }) }
            for ((variant, counted) in sections) {
                item { ContactSectionLambda(variant)(this, null) }
                items(AppDispatchers.contacts.relationships.filter(counted)) {
                    CompositionLocalProvider(LocalNavController provides navController) { UserName(it.userId, null, Modifier.padding(16.dp)) }
                }
            }
        }
    }
}

/** A new group: its name and the friends picked; the group ChannelApi.createChannel makes opens, an error shows. */
@Composable
private fun NewGroupForm(members: SnapshotStateList<String>, navController: NavController, padding: PaddingValues) {
    val name = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    Column(Modifier.padding(padding).padding(16.dp)) {
        TextField(name.value, { name.value = it }, label = { Text("Group name") })
        for (id in AppDispatchers.contacts.relationships.filter { it.type == "Friend" }.mapNotNull { it.userId }) {
            Row(Modifier.toggleable(id in members) { if (it) members += id else members -= id }, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(id in members, null)
                Text(AppDispatchers.users[id]?.title ?: id)
            }
        }
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Button({
            scope.launch {
                try {
                    val group = ChannelApi.createChannel(name.value, members.toList())
                    navController.navigate("channel/${group.id}") { popUpTo("friends") { inclusive = true } }
                } catch (e: Throwable) {
                    error.value = e.message
                }
            }
        }) { Text(stringResource(R.string.confirm)) }
    }
}

/** The channel screen's top-bar actions: the invite dialog (ScreenLambda 19), and for a group, leaving it (ActionLambda2 22). */
@Composable
fun ChannelActions(channelId: String, navController: NavController) {
    val inviting = remember { mutableStateOf<Any?>(false) }
    TextButton({ inviting.value = true }) { Text("Invite") }
    // ScreenLambda remembers its dismiss action in the group it is composed in: a group of its own.
    if (inviting.value == true) key(channelId) { ScreenLambda(19, channelId, inviting)(currentComposer, 0) }
    val group = AppDispatchers.chats.conversations.firstOrNull { it.id == channelId && it.type == ChannelType.Group } ?: return
    // The leave outlives this screen, which the first step closes.
    val scope = (LocalActivity.current as ComponentActivity).lifecycleScope
    TextButton({ ActionLambda2(scope, { _: Any? -> navController.popBackStack() }, group, 22)() }) { Text(stringResource(R.string.leave)) }
}
