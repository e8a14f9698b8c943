/*
 * Builds the conversation list screen and the navigation graph screen, and holds the composable
 * lambda singletons their content uses. Each lambda in the companion wraps an indexed body class
 * (ScreenContent, SectionContent or ContentSwitch) under its own key, so one instance is shared by
 * every composition. ConversationListScreen filters and sorts the chat store's conversations and
 * hands them to a scaffold. NavGraphScreen keeps a saveable tab state that its top bar and its
 * graph body share. Both screens open a restart group, skip their body when nothing changed, and
 * register a ScreenRestarter so that the runtime can run them again.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chat.ui

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import callbacks.ScreenRestarter
import insets.StateHolders
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import lambdas.ComposableLambdaFactory
import androidx.compose.foundation.layout.union
import material.AppColorDefaults
import material.ScreenScaffold
import material.TopBarLambda
import app.model.schema.ApiErrorBody
import app.model.schema.ChannelType
import navgraph.NavGraphBody
import androidx.navigation.NavHostController
import app.ui.chat.SaveableStateHelper
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import screens.ScreenContent
import sections.SectionContent
import sorting.ConversationOrder
import app.chat.store.AppDispatchers
import theme.StateFactory
import runtime.shouldExecute

abstract class NavHostContent {

    /**
     * The fields are built once when the companion initializes; each has its own key, and the
     * index passed to the body class picks which branch of that class runs.
     */
    companion object {
        @JvmField
        val topBarContent: ComposableLambda = composableLambdaInstance(96175951, false, ScreenContent(28, 0.toByte()))
        @JvmField
        val emptyStateContent: ComposableLambda = composableLambdaInstance(-512959980, false, ScreenContent(29, 0.toByte()))
        @JvmField
        val conversationListHeader: ComposableLambda = composableLambdaInstance(666411127, false, ContentSwitch(0))
        /**
         * ContentSwitch index 1 draws this inside a CornerBadge next to the profile row.
         */
        @JvmField
        val badgeContent: ComposableLambda = composableLambdaInstance(2004809902, false, SectionContent(10))
        /**
         * ContentSwitch(1) is the box with the signed-in user's profile row and badge.
         */
        @JvmField
        val currentUserRow: ComposableLambda = composableLambdaInstance(51318907, false, ContentSwitch(1))
        @JvmField
        val conversationBadgeIcon: ComposableLambda = composableLambdaInstance(117008969, false, ContentSwitch(2))
        @JvmField
        val newConversationLabel: ComposableLambda = composableLambdaInstance(352107148, false, ContentSwitch(3))
        @JvmField
        val friendsLabel: ComposableLambda = composableLambdaInstance(1191077429, false, ContentSwitch(4))
        @JvmField
        val savedMessagesLabel: ComposableLambda = composableLambdaInstance(1427247252, false, ContentSwitch(5))

        @JvmStatic
        fun ConversationListScreen(navController: NavHostController, composer: Composer?, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-399595944)
            // With changed = 0 and the same controller, dirty = 2 and (dirty and 3) = 2, so the
            // second shouldExecute argument is false. A new controller gives dirty = 4 and a true
            // argument.
            val dirty = (if (composerImpl.changed(navController)) 4 else 2) or changed
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                // The context is read from LocalContext on each run and handed to the content
                // lambda.
                val context = composerImpl.consume(LocalContext) as Context
                val conversations = AppDispatchers.chats.conversations
                val channels = ArrayList<Any?>()
                val iterator = conversations.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    // Only direct messages and groups go on; all other channel types are dropped.
                    val type = item.type
                    if (type != ChannelType.DirectMessage && type != ChannelType.Group) {
                        continue
                    }
                    channels.add(item)
                }
                // Direct messages are kept only when their flag is set
                val visibleChannels = ArrayList<Any?>()
                for (item in channels) {
                    // Each item is cast back to ApiErrorBody, and an element of any other type
                    // would throw ClassCastException here.
                    val channel = item as ApiErrorBody
                    // accepted must be exactly true, so null or false drops a direct message;
                    // groups always pass.
                    if (if (channel.type == ChannelType.DirectMessage) channel.accepted == true else true) {
                        visibleChannels.add(item)
                    }
                }
                // reversed() flips the order produced by ConversationOrder(15), so items that
                // compare equal also come out in the reverse of their sorted order.
                val sorted = visibleChannels.sortedWith(ConversationOrder(15)).reversed()
                val navigationState = StateHolders.navigationState(composerImpl)
                val contentInsets = AppColorDefaults.ProvideAppColors(composerImpl)
                // The scaffold gets the union of both inset values, so each side uses the larger
                // of the two.
                val insets = navigationState.union(contentInsets)
                // The content lambda is remembered under a fixed key and takes the latest context, navController and
                // filtered, sorted conversations on each pass.
                val content = ComposableLambdaFactory.remember(1701144745, ConversationListContent(context, navController, sorted), composerImpl)
                // emptyStateContent fills the scaffold's second slot, while the insets and the
                // remembered content go in later positions.
                ScreenScaffold.render(null, emptyStateContent, null, null, null, 0, 0L, 0L, insets, content, composerImpl, 805306416, 253)
            } else {
                composerImpl.skipToGroupEnd()
            }
            // endRestartGroup returns null when there is nothing to restart. Otherwise the scope
            // gets a restarter holding the original changed, not dirty, and 19, where
            // NavGraphScreen uses 20.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ScreenRestarter(navController, changed, 19))
            }
        }

        @JvmStatic
        fun NavGraphScreen(navController: NavHostController, composer: Composer?, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1429391046)
            val dirty = (if (composerImpl.changed(navController)) 4 else 2) or changed
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val inputs = arrayOfNulls<Any>(0)
                // The initializer is stored in the slot on the first pass, when the slot holds
                // Composer.Empty, and reused afterwards, so rememberSaveable is always given the
                // same function instance.
                var initializer = composerImpl.rememberedValue()
                if (initializer === Composer.Empty) {
                    initializer = StateFactory(17)
                    composerImpl.updateRememberedValue(initializer)
                }
                // tab is passed to both the top bar lambda and NavGraphBody, so a change made
                // through one is seen by the other.
                val tab = SaveableStateHelper.rememberSaveable(inputs, null, initializer as Function0<*>, composerImpl, 0, 6) as MutableState<Any?>
                ScreenScaffold.render(null, null, ComposableLambdaFactory.remember(-1491866667, TopBarLambda(tab, 17), composerImpl), null, null, 0, 0L, 0L, null,
                        ComposableLambdaFactory.remember(-1848402485, NavGraphBody(navController, tab), composerImpl), composerImpl, 805306752, 507)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ScreenRestarter(navController, changed, 20))
            }
        }
    }
}
