package app.chat

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import app.chat.emoji.emojiPicker
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat2.AttachmentDownloader
import app.components.rememberRemoteImage
import app.lambda.ActionLambda2
import app.lambda.LambdaDispatcher
import app.model.attachment.PendingAttachment
import app.model.schema.Attachment
import app.permission.Permissions
import app.ui.ComposableAction
import app.ui.chat.ContentResolverUtils
import app.ui.media.MediaPlayerCard
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A message's files under its text: images drawn, audio and video in the inline player, others by name; a tap opens one (LambdaDispatcher 16). */
@Composable
fun MessageAttachments(attachments: List<Attachment>) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    for (attachment in attachments) {
        val url = AttachmentDownloader.attachmentUrl(attachment)
        val name = attachment.fileName ?: attachment.fileId.orEmpty()
        Column(Modifier.clickable { LambdaDispatcher(attachment, launcher, context, 16)(attachment) }) {
            when (AttachmentDownloader.resourceCategory(attachment)) {
                "Image" -> rememberRemoteImage(url)?.let { Image(it, null, Modifier.heightIn(max = 240.dp)) }
                "Audio", "Video" -> MediaPlayerCard(url, name, attachment.contentType.orEmpty())
            }
            Text(name, style = MaterialTheme.typography.labelSmall)
        }
    }
}

/** The composer's attach control: opens and closes the attachment panel (ActionHandler 9). */
@Composable
fun AttachButton(vm: ChannelScreenViewModel) {
    val toggle = remember(vm) { ActionHandler(vm, 9) }
    TextButton({ toggle() }) { Text(stringResource(R.string.attach)) }
}

/** The composer's emoji control: opens and closes the emoji panel (ActionHandler 7). */
@Composable
fun EmojiButton(vm: ChannelScreenViewModel) {
    val toggle = remember(vm) { ActionHandler(vm, 7) }
    TextButton({ toggle() }) { Text(stringResource(R.string.emoji)) }
}

/** Above the composer while the emoji panel is open: the emoji picker, whose pick goes into the draft. */
@Composable
fun EmojiPanel(vm: ChannelScreenViewModel) {
    if (vm.panel.value == PanelState.PanelClosed) Box(Modifier.height(280.dp)) { emojiPicker { vm.setInputText(vm.draftContent.value + it, true) } }
}

/**
 * Above the composer: the chosen files with the upload's progress (VisibilityContent 0) and, while the panel is open,
 * the source buttons (ComposableAction 4), whose pickers (LauncherAction 0 and 1) add their files to vm.attachments;
 * the camera, once Permissions grants it, takes a photo into a new MediaStore item (ActionLambda2 13) that is added too.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AttachmentPanel(vm: ChannelScreenViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val onUri = { uri: Any?, _: Nothing? -> scope.launch { vm.attachments += pendingAttachment(context, uri as Uri) }; Unit }
    val photos = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(), UriListCallback(0, onUri))
    val files = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments(), UriListCallback(1, onUri))
    val photo = remember { mutableStateOf<Uri?>(null) }
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken -> photo.value?.takeIf { taken }?.let { onUri(it, null) } }
    var askCamera by remember { mutableStateOf(false) }
    val takePhoto: @Composable () -> Unit = { LaunchedEffect(Unit) { ActionLambda2(context, photo, camera, 13)(); askCamera = false } }
    if (askCamera) Permissions.RequestPermissions({ askCamera = false }, takePhoto as ComposableLambda, currentComposer, 0)
    AnimatedVisibility(vm.attachments.isNotEmpty()) { VisibilityContent(vm, 0)(this) }
    if (vm.panel.value == PanelState.PanelOpen) ComposableAction(
        LauncherAction(photos as ManagedActivityResultLauncher<Any?, *>, 0), LauncherAction(files as ManagedActivityResultLauncher<Any?, *>, 1), { askCamera = true },
        Modifier.height(160.dp), 4,
    ).invoke(currentComposer, 0)
}

/** A picked file, copied into the cache under its display name, with its type. */
private suspend fun pendingAttachment(context: Context, uri: Uri) = withContext(Dispatchers.IO) {
    val name = ContentResolverUtils.queryColumn(context, uri, OpenableColumns.DISPLAY_NAME) ?: uri.lastPathSegment ?: "attachment"
    val file = File(context.cacheDir, File(name).name)
    context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
    val type = context.contentResolver.getType(uri) ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.').lowercase())
    PendingAttachment(file, name, type ?: "application/octet-stream")
}
