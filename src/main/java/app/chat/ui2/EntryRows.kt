@file:JvmName("EntryRows")

package app.chat.ui2

import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A row of the sectioned list: a channel by name (its id while unnamed) or a user by the name shown for them. */
@Composable
fun EntryRow(entry: ListEntry) {
    val text = when (entry) {
        is ItemEntry -> entry.model.record!!.let { it.name ?: it.id }
        is ResultEntry -> entry.result.title ?: entry.result.id!!
        is HeaderEntry -> entry.title
    }
    ListItem({ Text(text) })
}

/** A section title of the sectioned list. */
@Composable
fun HeaderRow(entry: HeaderEntry) {
    Text(entry.title, style = MaterialTheme.typography.titleSmall)
}
