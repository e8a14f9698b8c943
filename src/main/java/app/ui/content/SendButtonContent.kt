/*
 * Holds a single row-scoped composable lambda that shows the send string resource as text, for use
 * as button content.
 */
package app.ui.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.chat.R

/** The report screen's send button label. */
object SendButtonContent {
    @JvmField val content: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.send)) }
}
