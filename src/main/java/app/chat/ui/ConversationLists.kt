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
import app.navigation.OverviewDestination
import chat.stoat.R

/**
 * The drawer list (ChatListBuilder kind 0): the sections, led by the signed-in user's row, then each conversation
 * by name (its id while unnamed), or a note while there are none. This screen has no drawer to close and its rows
 * open nothing.
 */
@Composable
fun ConversationList(padding: androidx.compose.foundation.layout.PaddingValues) {
    val conversations = AppDispatchers.chats.conversations
    val scope = rememberCoroutineScope()
    LazyColumn(contentPadding = padding) {
        ChatListBuilder(conversations.toList(), OverviewDestination, { _: Any? -> }, scope, null, { _: Any? -> })(this)
        if (conversations.isEmpty()) item { ListItem({ Text(stringResource(R.string.conversations_empty)) }) }
    }
}
