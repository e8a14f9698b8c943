package app.ui.chat

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Header texts of the contacts list's two fixed sections. */
object ChatSections {
    val primaryHeaderContent: @Composable () -> Unit = { Text("Friends") }
    val secondaryHeaderContent: @Composable () -> Unit = { Text("Others") }
}
