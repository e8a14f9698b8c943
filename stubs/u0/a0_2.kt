// Stands in for R8's lambda group a0_2: the text field's context-menu item clicks (contextMenuBuilder's TextItem),
// kind n for the n-th of TextContextMenuItems (Cut, Copy, Paste, SelectAll, Autofill): runs the click handler on
// the selection manager with that item, then closes the menu.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package u0

import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.contextmenu.close
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.foundation.text.selection.TextFieldSelectionManager

@Suppress("UNCHECKED_CAST")
fun a0_2(state: ContextMenuState, onMenuItemClicked: Function2<*, *, *>, manager: TextFieldSelectionManager, kind: Int): () -> Unit = {
    (onMenuItemClicked as (TextFieldSelectionManager, TextContextMenuItems) -> Unit)(manager, TextContextMenuItems.entries[kind])
    state.close()
}
