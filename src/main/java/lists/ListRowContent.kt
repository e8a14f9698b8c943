/*
 * Builds the lazy-list rows of the drawer's channel list, plus its fixed rows. Each row looks its
 * channel id up in the store for the name and server it shows; a channel missing from the store
 * still draws, with both null. channels must be non-null and hold strings, or the row throws.
 */
package lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.list.SendMessageAction
import app.chat.store.AppDispatchers
import androidx.compose.material3.DrawerState
import app.model.schema.ChannelSummary
import app.ui2.ScreenLambda
import androidx.compose.runtime.currentComposer
import chat.stoat.R
import app.chat.store.ServerChannels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The drawer row of channel [index] of [channels] (channel ids), drawn by ScreenLambda 1; a tap hands the id
 * to [onItemSelected] and closes [drawer].
 */
fun ListRowContent(
    channels: List<*>?,
    group: ServerChannels?,
    query: String?,
    onItemSelected: Function1<*, *>?,
    scope: CoroutineScope?,
    drawer: DrawerState?,
    onClick: Function1<*, *>?,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val id = channels!![index] as String
    val channel = AppDispatchers.channels[id]
    ListItem({ ScreenLambda(1, ChannelSummary(id, channel?.name, channel?.server), Modifier)(currentComposer, 0) }, Modifier.clickable {
        // The callback arrives untyped; the cast lets it take the id, and a null callback is
        // skipped.
        @Suppress("UNCHECKED_CAST")
        (onItemSelected as ((Any?) -> Any?)?)?.invoke(id)
        // Closing the drawer suspends, so it runs in scope; with no scope or no drawer it stays
        // open.
        scope?.launch { drawer?.close() }
    })
}

/** The channel list's fixed rows. */
object ListSingletons {
    @JvmField val emptyItem: @Composable LazyItemScope.() -> Unit = { Text(stringResource(R.string.no_channels), Modifier.padding(16.dp)) }
    @JvmField val lastItem = SendMessageAction.lastContent
}
