package app.chat.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.chat.ui2.userActionsSection as UserActionsBody
import app.chat.ui2.userCardSheet as UserCardBody
import app.chat.actions.ActionContent
import app.chat.model.User as ActionState
import app.ui.chat.ListRow

/**
 * Renders one of five bodies for a single server. kind is fixed at construction and picks the body
 * for each call site.
 */
internal class ModalSheetContent(
    private val server: ActionState,
    private val kind: Int // 0, 1 = modal bottom sheet bodies; 2, 3 and anything else = list item rows
) {

    // scope is the sheet's ColumnScope for kinds 0 and 1, the item's LazyItemScope otherwise
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> UserActionsBody(server)
            // Throws if channelId is null, so kind 1 needs a server that has a channel.
            1 -> UserCardBody(server.id!!)
            2 -> ListRow(
                modifier = null,
                leadingIcon = PickerComposables.firstItemIcon,
                headlineContent = { ActionContent(server, 2) },
                overline = false,
                supportingContent = null,
                trailingContent = { ActionContent(server, 3) }
            )
            3 -> ListRow(
                modifier = null,
                leadingIcon = PickerComposables.secondItemIcon,
                headlineContent = { ActionContent(server, 4) },
                overline = false,
                supportingContent = null,
                trailingContent = { ActionContent(server, 5) }
            )
            else -> ListRow(
                modifier = null,
                leadingIcon = PickerComposables.thirdItemIcon,
                headlineContent = { ActionContent(server, 6) },
                overline = false,
                supportingContent = null,
                trailingContent = { ActionContent(server, scope as LazyItemScope) }
            )
        }
    }
}
