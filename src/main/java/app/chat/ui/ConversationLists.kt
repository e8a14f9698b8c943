@file:JvmName("ConversationLists")

package app.chat.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.chat.store.AppDispatchers
import chat.stoat.R

/** The signed-in user's row, then each conversation by name (its id while unnamed), or a note while there are none. */
@Composable
fun ConversationList(padding: androidx.compose.foundation.layout.PaddingValues) {
    val conversations = AppDispatchers.chats.conversations
    LazyColumn(contentPadding = padding) {
        item { NavHostContent.contentSlot2.invoke(currentComposer, 0) }
        if (conversations.isEmpty()) item { ListItem({ Text(stringResource(R.string.conversations_empty)) }) }
        items(conversations, key = { it.id }) { ListItem({ Text(it.name ?: it.id) }) }
    }
}
