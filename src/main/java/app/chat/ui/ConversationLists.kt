@file:JvmName("ConversationLists")

package app.chat.ui

import android.Manifest
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.navigation.EarlyAccessDismisser
import app.navigation.SwipeToReplyDismisser
import app.ui.chat.swipeToReplySpark
import kotlinx.coroutines.launch
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.LaunchedEffect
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
 * The drawer list (ChatListBuilder kind 0): the sections, led by the signed-in user's row, then each of [conversations]
 * by name (its id while unnamed), or a note while there are none; the user's servers follow, then the entry to Discover
 * (the root's "discover" route). A row's destination goes to the NavigationViewModel; a channel's opens its screen on the
 * root [navController], Friends the friends list, and Saved notes the user's saved-notes channel. This screen has no
 * drawer to close.
 */
@Composable
fun ConversationList(padding: androidx.compose.foundation.layout.PaddingValues, navController: NavController, conversations: List<*>) {
    val scope = rememberCoroutineScope()
    val navigation: NavigationViewModel = hiltViewModel()
    // With notifications off, the home asks for them once; the answer goes to the view model.
    val askForPush = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), navigation::answerPushPrompt)
    if (navigation.askForPush.value) LaunchedEffect(Unit) { askForPush.launch(Manifest.permission.POST_NOTIFICATIONS) }
    if (navigation.showEarlyAccessPrompt.value) EarlyAccessPrompt(navigation)
    val open = { destination: Any? ->
        (destination as Destination?)?.let {
            navigation.navigate(it)
            if (it is ChannelDestination || it is FriendsDestination) navController.navigate(it.key)
        }
        // The saved-notes row names no destination: it opens the user's saved-notes channel.
        if (destination == null) AppDispatchers.channels.values.firstOrNull { it.channelType == "SavedMessages" }?.let { navController.navigate("channel/${it.id}") }
    }
    LazyColumn(contentPadding = padding) {
        ChatListBuilder(conversations, navigation.getDestination(), open, scope, null, open)(this)
        if (conversations.isEmpty()) item { ListItem({ Text(stringResource(R.string.conversations_empty)) }) }
        serverRows(navigation, navController)
        item { ListItem({ Text(stringResource(R.string.discover)) }, Modifier.clickable { navController.navigate("discover") }) }
    }
}

/**
 * The early-access prompt, with SwipeToReplySpark's art: "Got it" keeps the swipe-to-reply hint dismissed
 * (SwipeToReplyDismisser), "Dismiss" or a tap outside the early-access prompt (EarlyAccessDismisser); either closes it.
 */
@Composable
private fun EarlyAccessPrompt(navigation: NavigationViewModel) {
    val close = { dismiss: suspend () -> Unit ->
        navigation.showEarlyAccessPrompt.value = false
        navigation.viewModelScope.launch { dismiss() }
        Unit
    }
    AlertDialog(
        onDismissRequest = { close(EarlyAccessDismisser(navigation)::invoke) },
        confirmButton = { TextButton({ close(SwipeToReplyDismisser(navigation)::invoke) }) { Text(stringResource(R.string.got_it)) } },
        dismissButton = { TextButton({ close(EarlyAccessDismisser(navigation)::invoke) }) { Text(stringResource(R.string.dismiss)) } },
        icon = { Image(swipeToReplySpark, null, Modifier.fillMaxWidth()) },
        title = { Text(stringResource(R.string.early_access_title)) },
        text = { Text(stringResource(R.string.early_access_text)) },
    )
}
