/*
 * Compose entry points for the app's dialogs and bottom sheets. Confirm and info dialogs are
 * assembled from slot composables on AlertDialog. An account sheet is driven by AppViewModel
 * state, and an attachment picker checks permission and copies incoming URIs through
 * SessionViewModel2. The JvmName lets Java code reach these as DialogsKt. A non-composable picker
 * overload takes a Composer and changed flags, and two text composables for the unsaved-changes
 * dialog are JvmField values.
 */
@file:JvmName("DialogsKt")

package app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import app.lambda.ButtonComposables
import app.report.ReportDialogLambda
import androidx.compose.material3.MaterialTheme
import app.theme.AppTypography
import android.net.Uri

/**
 * Only the text slot receives model. The dismiss button and a tap outside both go to
 * onDismissRequest.
 */
@Composable
fun showConfirmDialog(model: ReportDialogLambda?, onDismissRequest: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { ConfirmDialogConfirmButton() },
        dismissButton = { ConfirmDialogDismissButton(onDismissRequest) },
        icon = { ConfirmDialogIcon() },
        title = { ConfirmDialogTitle() },
        text = { ConfirmDialogText(model) },
    )
}

@Composable
fun showAccountSheet(
    title: String,
    onDismissRequest: () -> Unit,
    viewModel: AppViewModel = viewModel(),
) {
    // This is keyed on title, so the account reloads whenever a different title is passed in.
    LaunchedEffect(title) {
        loadAccount(title, viewModel)
    }
    // It reruns each time result changes, so handleAccountResult sees every new result and may
    // call onDismissRequest.
    LaunchedEffect(viewModel.result.value) {
        handleAccountResult(viewModel, onDismissRequest)
    }
    // Stays null until the view model reports that it is ready
    val isLoggedIn: Boolean? = if (viewModel.isReady.value) {
        // When the model is ready but no selection exists, this yields false rather than null.
        viewModel.selection.value?.attachment != null
    } else {
        null
    }
    // This is null both when nothing is selected and when the selection has no attachment.
    val selected = viewModel.selection.value?.attachment
    ButtonComposables.Sheet(
        MaterialTheme.colorScheme,
        MaterialTheme.shapes,
        AppTypography.current.typography,
    ) {
        AccountSheetContent(title, onDismissRequest, isLoggedIn, viewModel, selected)
    }
}

/**
 * Unlike the confirm dialog, no model is passed, so every slot shows fixed content.
 */
@Composable
fun showInfoDialog(onDismissRequest: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { InfoDialogConfirmButton() },
        dismissButton = { InfoDialogDismissButton(onDismissRequest) },
        icon = { InfoDialogIcon() },
        title = { InfoDialogTitle() },
        text = { InfoDialogText() },
    )
}

@Composable
fun showAttachmentPicker(
    title: String,
    items: List<Uri>?,
    onDismissRequest: () -> Unit,
    onSelected: SessionViewModel2 = hiltViewModel(),
) {
    val context = LocalContext.current
    // This is keyed on Unit, so it runs once each time the picker enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) {
        CheckPermissionAction(onSelected, context, onDismissRequest)()
    }
    // This is also keyed on Unit, so the given URIs are copied once per entry, even if items
    // changes later.
    LaunchedEffect(Unit) {
        CopyAttachmentsAction(items, title, context, onSelected)()
    }
    // The text is lost on configuration change, while the chosen channel below survives it through
    // rememberSaveable.
    val textState = remember { mutableStateOf("") }
    val showDialog = rememberSaveable { mutableStateOf<String?>(null) }
    ButtonComposables.Sheet(
        MaterialTheme.colorScheme,
        MaterialTheme.shapes,
        AppTypography.current.typography,
    ) {
        // The content receives the same state holders, so edits made inside it are read back here
        // across recompositions.
        AttachmentPickerContent(onSelected, textState, showDialog, context, onDismissRequest, 0)()
    }
}

/** [showAttachmentPicker] composed with [composer], in the shape its Java caller (ComposableAction) calls it. */
fun showAttachmentPicker(
    title: String, items: List<Uri>?, onDismissRequest: () -> Unit, onSelected: SessionViewModel2,
    composer: androidx.compose.runtime.Composer, changed: Int,
) = app.lambda.PathUtils.compose(composer, changed) { showAttachmentPicker(title, items, onDismissRequest, onSelected) }

/** Title and text of the embed settings' leave dialog. */
@JvmField
val unsavedTitle: @Composable () -> Unit = { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(app.chat.R.string.unsaved_title)) }

/**
 * Like unsavedTitle, this resolves its string resource during composition, so it follows the
 * current configuration.
 */
@JvmField
val unsavedText: @Composable () -> Unit = { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(app.chat.R.string.unsaved_text)) }
