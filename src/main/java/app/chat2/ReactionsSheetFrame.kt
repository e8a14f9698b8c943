package app.chat2

import A0.F2_2
import androidx.compose.runtime.Composable

/** The reactions sheet's frame: one tab per emoji over the users who reacted with it. */
object ReactionsSheetFrame {
    @Composable
    fun show(content: F2_2) {
        content.Content()
    }
}
