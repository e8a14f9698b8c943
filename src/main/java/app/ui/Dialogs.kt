/*
 * Holds shared button contents for confirm dialogs: fixed OK and Cancel labels as JvmField
 * lambdas, and DialogContent, which composes a Confirm text button into a caller-supplied composer
 * through PathUtils.compose.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.chat.R
import app.lambda.PathUtils

/** Buttons of the app's confirm dialogs. */
object Dialogs {
    @JvmField val okButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.ok)) }
    @JvmField val secondaryButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }

    /** The confirm button, composed with [composer]: runs [action] when clicked. */
    @JvmStatic
    fun DialogContent(action: Function0<*>, composer: Composer, changed: Int) = PathUtils.compose(composer, changed) {
        // The click wraps action so that its return value, of any type, is dropped.
        TextButton(onClick = { action() }) { Text(stringResource(R.string.confirm)) }
    }
}
