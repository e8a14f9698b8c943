/*
 * Builds the slot contents of two alert dialogs, a report confirmation and an about box. For each
 * dialog it supplies a dismiss button bound to the caller's onDismissRequest, a warning or info
 * icon, and a title and body taken from string resources. The report body is whatever
 * ReportDialogLambda the caller passes, composed in the current composition.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.chat.R
import app.report.ReportDialogLambda

// Parts of the confirm (report) dialog. Its own buttons come with the model it shows.

@Composable
fun ConfirmDialogConfirmButton() {
}

@Composable
fun ConfirmDialogDismissButton(onDismissRequest: () -> Unit) {
    TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.cancel)) }
}

@Composable
fun ConfirmDialogIcon() {
    // A null content description means accessibility services skip the icon, and the title carries
    // the meaning.
    Icon(Icons.Default.Warning, null)
}

@Composable
fun ConfirmDialogTitle() {
    Text(stringResource(R.string.report))
}

/** Composes the dialog's content lambda, if any, in place. */
@Composable
fun ConfirmDialogText(model: ReportDialogLambda?) {
    // A null model leaves the body empty. Passing 0 as the change flags gives the lambda no hint
    // that its inputs are unchanged.
    model?.invoke(currentComposer as Composer, 0)
}

// Parts of the info dialog.

@Composable
fun InfoDialogConfirmButton() {
}

@Composable
fun InfoDialogDismissButton(onDismissRequest: () -> Unit) {
    TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.close)) }
}

@Composable
fun InfoDialogIcon() {
    Icon(Icons.Default.Info, null)
}

@Composable
fun InfoDialogTitle() {
    Text(stringResource(R.string.about))
}

@Composable
fun InfoDialogText() {
    Text(stringResource(R.string.app_version))
}
