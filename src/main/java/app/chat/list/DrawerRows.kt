/*
 * Draws the drawer's fixed section rows and its pinned-conversation rows. The Java item-content
 * classes reach them through the DrawerRows name. A tap first hands a destination to onOpen, then
 * launches a coroutine in the given scope that runs a drawer lambda. SectionRow compares current
 * with the section's destination to choose the icon tint.
 */
@file:JvmName("DrawerRows")

package app.chat.list

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.chat.ui.NavHostContent
import app.model.schema.ApiErrorBody
import app.navigation.ChannelDestination
import app.navigation.Destination
import app.navigation.FriendsDestination
import app.navigation.OverviewDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Drawer section [index]: 0 the overview (the signed-in user's row), 1 friends, 2 saved messages. A tap hands
 * the section's destination (none for saved messages) to [onOpen] and closes [drawer].
 */
@Composable
fun SectionRow(current: Destination, onOpen: Function1<*, *>, scope: CoroutineScope, drawer: DrawerState?, index: Int) {
    // An index outside 0..2 throws IndexOutOfBoundsException, and index 2 maps to no destination.
    val destination = listOf(OverviewDestination, FriendsDestination, null)[index]
    // onOpen is called synchronously, before the drawer coroutine is launched.
    val modifier = Modifier.clickable {
        @Suppress("UNCHECKED_CAST")
        (onOpen as (Any?) -> Any?)(destination)
        scope.launch {
            when (index) {
                0 -> RunSuspendLambda(drawer)(this)
                1 -> RunSuspendLambdaB(drawer)(this)
                else -> RunSuspendLambdaC(drawer)(this)
            }
        }
    }
    val selected = current == destination
    when (index) {
        // The overview row has no leading icon; its content comes entirely from currentUserRow.
        0 -> ListItem({ NavHostContent.currentUserRow.invoke(currentComposer, 0) }, modifier)
        1 -> ListItem({ NavHostContent.friendsLabel.invoke(currentComposer, 0) }, modifier, leadingContent = { Icon(Icons.Default.Person, "Friends", tint = tint(selected)) })
        else -> ListItem({ NavHostContent.savedMessagesLabel.invoke(currentComposer, 0) }, modifier, leadingContent = { Icon(Icons.Default.Star, "Saved messages", tint = tint(selected)) })
    }
}

/**
 * The tint is primary when the row is selected, otherwise the inherited content colour.
 */
@Composable
private fun tint(selected: Boolean) =
    if (selected) androidx.compose.material3.MaterialTheme.colorScheme.primary else androidx.compose.material3.LocalContentColor.current

/** The drawer row of conversation [index] of [pinned]: its badge icon (ContentSwitch 2) and name (its id while unnamed); a tap opens its channel with [onOpen] and closes [drawer]. */
@Composable
fun ConversationRow(pinned: List<*>, index: Int, onOpen: Function1<*, *>, scope: CoroutineScope, drawer: DrawerState?) {
    // An element that is not an ApiErrorBody throws ClassCastException.
    val conversation = pinned[index] as ApiErrorBody
    ListItem({ Text(conversation.name ?: conversation.id) }, leadingContent = { NavHostContent.conversationBadgeIcon.invoke(currentComposer, 0) }, modifier = Modifier.clickable {
        @Suppress("UNCHECKED_CAST")
        (onOpen as (Any?) -> Any?)(ChannelDestination(conversation.id))
        scope.launch { RunSuspendLambdaD(drawer)(this) }
    })
}
