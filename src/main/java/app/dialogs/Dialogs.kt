/*
 * Composes two screens through PathUtils.compose: an error dialog whose Retry calls onRetry while
 * Back or a dismissal navigates up, and a settings frame showing the localized name of a channel
 * type.
 */
package app.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.chat.R
import app.lambda.PathUtils
import app.model.schema.ChannelType
import app.settings.SettingsFrame

/** A screen's load failed: Retry runs [onRetry], Back leaves the screen. */
fun showErrorDialog(nav: NavController, onRetry: () -> Unit, composer: Composer, changed: Int) =
    PathUtils.compose(composer, changed) {
        // Dismissing by tapping outside or pressing back navigates up, just like the Back button.
        AlertDialog(
            onDismissRequest = { nav.navigateUp() },
            confirmButton = { TextButton(onRetry) { Text(stringResource(R.string.retry)) } },
            dismissButton = { TextButton({ nav.navigateUp() }) { Text(stringResource(R.string.back)) } },
            title = { Text(stringResource(R.string.error_title)) },
        )
    }

/** The kind of a channel, on its own screen. */
fun showChannelType(nav: NavController, type: ChannelType, composer: Composer, changed: Int) =
    PathUtils.compose(composer, changed) {
        SettingsFrame(nav, stringResource(R.string.channel_type)) {
            // The when is an expression with no else, so each ChannelType case needs a branch
            // here; for example, Group shows channel_type_group.
            Text(
                stringResource(
                    when (type) {
                        ChannelType.TextChannel -> R.string.channel_type_text
                        ChannelType.Group -> R.string.channel_type_group
                        ChannelType.DirectMessage -> R.string.channel_type_direct
                    },
                ),
            )
        }
    }
