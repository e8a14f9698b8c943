/*
 * Draws the settings header as one row: the header's title, then a Save text button that calls
 * onSave when tapped. The row is built inside PathUtils.compose, using the composer that composer
 * holds and the changed flags.
 */
package app.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.R
import app.lambda.PathUtils
import app.model.schema.SettingsHeader

object HeaderComposables {
    /** The settings header, composed with the composer [composer] holds: its title, and Save, which runs [onSave]. */
    @JvmStatic
    fun header(header: SettingsHeader, onSave: () -> Unit, composer: runtime.ComposeScopeImpl, changed: Int) = PathUtils.compose(composer.composer, changed) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the title all the width the button leaves, so Save stays at the
            // row's end.
            Text(header.title, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            TextButton(onSave) { Text(stringResource(R.string.save)) }
        }
    }
}
