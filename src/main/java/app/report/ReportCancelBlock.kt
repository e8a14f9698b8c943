package app.report

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.chat.R
import app.lambda.PathUtils

/** The report dialog's cancel button, composed with [composer]: runs [action] when clicked. */
fun ReportCancelBlock(action: Function0<*>, composer: Composer, changed: Int) = PathUtils.compose(composer, changed) {
    TextButton(onClick = { action() }, modifier = Modifier.testTag("report_cancel")) { Text(stringResource(R.string.cancel)) }
}
