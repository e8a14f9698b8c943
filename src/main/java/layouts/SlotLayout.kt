@file:JvmName("SlotLayout")

package layouts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Four slots in a column: [top], then [content] taking the height left, then [bottom] and [footer]. */
@Composable
fun layout(
    top: @Composable () -> Unit,
    content: @Composable () -> Unit,
    bottom: @Composable () -> Unit = {},
    footer: @Composable () -> Unit = {},
) {
    Column(Modifier.fillMaxSize()) {
        top()
        Box(Modifier.weight(1f)) { content() }
        bottom()
        footer()
    }
}
