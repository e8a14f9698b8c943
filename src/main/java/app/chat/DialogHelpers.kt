/*
 * Holds one shared composable that draws a close icon, labelled with the close string, for dialogs
 * to put inside their close buttons.
 */
package app.chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Content of the dialogs' close icon button. */
object DialogHelpers {
    @JvmField val iconButtonContent: @Composable () -> Unit = { Icon(Icons.Default.Close, stringResource(R.string.close)) }
}
