package app.chat.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.chat.actions.ActionContent
import app.chat.model.User
import app.ui.chat.ListRow

/**
 * Renders one of five bodies for a single user. kind is fixed at construction and picks the body
 * for each call site.
 */
internal class ModalSheetContent(
    private val user: User,
    private val kind: Int // 0, 1 = modal bottom sheet bodies; 2, 3 and anything else = list item rows
) {

    // scope is the sheet's ColumnScope for kinds 0 and 1, the item's LazyItemScope otherwise
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> userActionsSection(user)
            // Throws if the user's id is null, so kind 1 needs a user with an id.
            1 -> userCardSheet(user.id!!)
            2 -> ListRow(
                modifier = null,
                leadingIcon = PickerComposables.firstItemIcon,
                headlineContent = { ActionContent(user, 2) },
                overline = false,
                supportingContent = null,
                trailingContent = { ActionContent(user, 3) }
            )
            3 -> ListRow(
                modifier = null,
                leadingIcon = PickerComposables.secondItemIcon,
                headlineContent = { ActionContent(user, 4) },
                overline = false,
                supportingContent = null,
                trailingContent = { ActionContent(user, 5) }
            )
            else -> ListRow(
                modifier = null,
                leadingIcon = PickerComposables.thirdItemIcon,
                headlineContent = { ActionContent(user, 6) },
                overline = false,
                supportingContent = null,
                trailingContent = { ActionContent(user, scope as LazyItemScope) }
            )
        }
    }
}
