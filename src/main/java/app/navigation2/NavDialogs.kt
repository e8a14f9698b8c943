package app.navigation2

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.chat.R
import app.lambda.PathUtils

/** Dialog buttons of the navigation screens. */
object NavComposables {
    /** The dialog's continue button, composed with [composer]: runs [action] when clicked. */
    @JvmStatic
    fun ContinueButton(action: Function0<*>, composer: Composer, changed: Int) = PathUtils.compose(composer, changed) {
        TextButton(onClick = { action() }) { Text(stringResource(R.string.continue_action)) }
    }
}
