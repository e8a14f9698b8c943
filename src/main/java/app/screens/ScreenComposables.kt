package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.chat.R
import app.lambda.PathUtils

/** Prompt buttons of the screens' dialogs. */
object ScreenComposables {
    @JvmField val dismissContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.dismiss)) }

    /** The prompt's confirm text button, composed with [composer]: runs [action] when clicked. */
    @JvmStatic
    fun PromptConfirmButton(action: Function0<*>, composer: Composer, changed: Int) = PathUtils.compose(composer, changed) {
        TextButton(onClick = { action() }) { Text(stringResource(R.string.yes)) }
    }

    /** The prompt's filled button, composed with [composer]: runs [action] when clicked. */
    @JvmStatic
    fun PromptButton(action: Function0<*>, composer: Composer, changed: Int) = PathUtils.compose(composer, changed) {
        Button(onClick = { action() }) { Text(stringResource(R.string.report)) }
    }
}
