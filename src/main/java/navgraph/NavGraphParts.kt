/*
 * Draws the bottom bar and the page of the tabbed main screen. Both share one tab index: the bar
 * writes it when an item is tapped, and the page picks its content from it.
 */
@file:JvmName("NavGraphParts")

package navgraph

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.chat.ui.NavHostContent
import chat.stoat.R

/**
 * A tab's position in this list is its index: 0 for conversations and 1 for profile, matching the
 * check in TabPage.
 */
private val tabs = listOf(R.string.tab_conversations, R.string.tab_profile)

@Composable
fun TabBar(tab: MutableState<Int>) {
    NavigationBar {
        // Tapping item 1 sets the index to 1, and TabPage then recomposes onto the profile page.
        tabs.forEachIndexed { index, title ->
            NavigationBarItem(tab.value == index, { tab.value = index }, icon = {}, label = { Text(stringResource(title)) })
        }
    }
}

/** Tab 0: the conversation list; tab 1: the signed-in user's profile and settings list. */
@Composable
fun TabPage(padding: PaddingValues, navController: NavHostController, tab: MutableState<Int>) {
    Box(Modifier.padding(padding)) {
        // Any index but 0 shows the profile page.
        if (tab.value == 0) NavHostContent.ConversationListScreen(navController, currentComposer, 0)
        else app.settings.SelfProfilePage(navController)
    }
}
