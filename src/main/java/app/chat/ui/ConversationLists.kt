@file:JvmName("ConversationLists")

package app.chat.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import app.chat.list.ChatListBuilder
import app.chat.store.AppDispatchers
import app.chat.ui2.serverRows
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.navigation.ChannelDestination
import app.navigation.Destination
import app.navigation.FriendsDestination
import app.navigation.NavigationViewModel
import chat.stoat.R

/**
 * The drawer list (ChatListBuilder kind 0): the sections, led by the signed-in user's row, then each conversation
 * by name (its id while unnamed), or a note while there are none. A row's destination goes to the
 * NavigationViewModel; a channel's opens its screen on the root [navController], Friends the friends list, and Saved
 * notes the user's saved-notes channel; the user's servers follow. This screen has no drawer to close.
 */
@Composable
fun ConversationList(padding: androidx.compose.foundation.layout.PaddingValues, navController: NavController) {
    val conversations = AppDispatchers.chats.conversations
    val scope = rememberCoroutineScope()
    val navigation: NavigationViewModel = hiltViewModel()
    val open = { destination: Any? ->
        (destination as Destination?)?.let {
            navigation.navigate(it)
            if (it is ChannelDestination || it is FriendsDestination) navController.navigate(it.key)
        }
        // The saved-notes row names no destination: it opens the user's saved-notes channel.
        if (destination == null) AppDispatchers.channels.values.firstOrNull { it.channelType == "SavedMessages" }?.let { navController.navigate("channel/${it.id}") }
    }
    LazyColumn(contentPadding = padding) {
        ChatListBuilder(conversations.toList(), navigation.getDestination(), open, scope, null, open)(this)
        if (conversations.isEmpty()) item { ListItem({ Text(stringResource(R.string.conversations_empty)) }) }
        serverRows(navigation, navController)
    }
}
