package app.chat2

import A0.SheetContentLambda
import androidx.compose.runtime.Composable

/** The reactions sheet's frame: one tab per emoji over the users who reacted with it. */
object ReactionsSheetFrame {
    @Composable
    fun show(content: SheetContentLambda) {
        content.Content()
    }
}
