package profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.chat.list.SendMessageAction

/** The tab list's fixed rows: space after the last entry. */
object ProfileSingletons {
    @JvmField val bottomItem: @Composable LazyItemScope.() -> Unit = SendMessageAction.lastContent
}
