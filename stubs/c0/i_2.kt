// R8's holder of foundation's ContextMenuScope.item with defaults: b(scope, label, onClick).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package c0

import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.runtime.Composable

object i_2 {
    @Suppress("UNCHECKED_CAST")
    fun b(scope: ContextMenuScope, label: Any, onClick: () -> Unit) =
        scope.item(label = label as @Composable () -> String, onClick = onClick)
}
