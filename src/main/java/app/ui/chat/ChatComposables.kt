/*
 * Holds the Retry label as button content, kept in a field so that every use shares one instance.
 */
package app.ui.chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.chat.R

/** Label of the chat's dialog button. */
object ChatComposables {
    @JvmField val buttonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.retry)) }
}
