package app.chat.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.runtime.currentComposer
import app.chat.ui.NavHostContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Base of the drawer list's keys. */
open class SendMessageAction {
    companion object {
        /** The line between the drawer's sections and its conversations, then their header (ContentSwitch 0). */
        @JvmField val dividerContent: @Composable LazyItemScope.() -> Unit = {
            HorizontalDivider()
            ListItem({ NavHostContent.conversationListHeader.invoke(currentComposer, 0) })
        }

        /** Space after the drawer's last conversation. */
        @JvmField val lastContent: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }
    }
}
