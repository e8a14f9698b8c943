/*
 * Compose screens for a chat app: a reaction picker and a per-emoji reaction sheet, a server info
 * sheet, identity and settings sheets for a user, the signed-in user's profile, and user-card
 * image export. Each composable looks up its models by id in the AppDispatchers caches and returns
 * early with a placeholder, a callback or nothing when a lookup misses. Remembered MutableState
 * flags open dialogs and nested sheets, and slow actions run in coroutines launched from
 * rememberCoroutineScope. For export, userCard draws into a shared GraphicsLayer, and the copy and
 * share helpers turn that layer into a PNG in the cache directory and hand it out through a
 * FileProvider content URI.
 */
package app.chat.ui2

import A0.SavePresenceAction
import A0.SheetContentLambda
import A0.ClickActions
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import app.chat.R
import app.chat.components.messageBox
import app.chat.components.presenceOf
import app.chat.components.sheetButton
import app.chat.emoji.emojiPicker
import app.chat.identity.IdentityHelper
import app.chat.model.NotificationSetting
import app.chat.model.User
import app.chat.profile.serverHeader
import app.chat.profile.userHeader
import app.chat.store.AppDispatchers
import app.chat.widgets.paddedLazyColumn
import app.chat.widgets.presencePicker
import app.chat.widgets.userCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.chat2.ReactionsSheetFrame
import java.io.File
import java.io.FileOutputStream

/**
 * Shows the emoji picker for a message and forwards the chosen emoji to onSelect. If the message
 * is not in the cache, onSelect(null) is called during composition and nothing is drawn.
 */
@Composable
fun reactionPicker(messageId: String, onSelect: (String?) -> Unit) {
    val message = AppDispatchers.messages[messageId]

    if (message == null) {
        onSelect(null)
        return
    }

    emojiPicker { onSelect(it) }
}

/**
 * Builds one tab per emoji from the message's reactions and its interactions and passes them to
 * the reactions sheet frame. It returns without drawing anything if the message, or the channel it
 * names, is not cached.
 */
@Composable
fun reactionUsersSheet(messageId: String, emoji: String, onDismiss: () -> Unit) {
    val message = AppDispatchers.messages[messageId] ?: return

    val channel = AppDispatchers.channels[message.channelId] ?: return

    val reactions = message.reactions
    val interactions = message.interactions

    // The reaction map may be null, so only its keys are taken, and an empty list stands in when
    // it is missing.
    val reactionEmojis: List<String> = if (reactions != null) {
        reactions.keys.toList()
    } else {
        emptyList()
    }

    // Both the interactions object and its reactions list can be null, and either case gives an
    // empty list.
    val interactionEmojis: List<String> = if (interactions != null) {
        interactions.reactions ?: emptyList()
    } else {
        emptyList()
    }

    // Duplicates are removed (the first occurrence is kept) and empty strings are dropped.
    // sortedWith is stable, so equal lengths keep their merged order. Example: keys ["abc","x"]
    // and interactions ["x",""] merge to ["abc","x","x",""], become ["abc","x"], then sort by
    // UTF-16 length to ["x","abc"].
    val emojis = (reactionEmojis + interactionEmojis).distinct()
        .filter { it.isNotEmpty() }
        .sortedWith(compareBy { it.length })

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Remembered per emoji, so a new emoji argument starts a fresh empty list. The effect below
    // fills it after composition, which means the first frame sees it empty.
    val tabs = remember(emoji) { mutableStateListOf<String>() }
    // Keyed on the list, so the remembered state is cleared and refilled whenever the merged
    // list changes.
    LaunchedEffect(emojis) {
        tabs.clear()
        tabs.addAll(emojis)
    }

    // indexOf gives -1 when the requested emoji is not in the list. With ["x","abc"], "abc" gives
    // 1 and "zzz" gives -1, which the range check below turns into 0.
    val startIndex = emojis.indexOf(emoji)

    // Keyed on messageId and emoji, so the start index is taken again only when either changes,
    // not when the emoji list changes.
    val selected = remember(messageId, emoji) {
        mutableIntStateOf(startIndex)
    }

    // The selected index is remembered only per messageId and emoji, so if the emoji list shrinks
    // later it can point past the end; it is reset to 0 here, during composition, before the
    // content reads it. With an empty list it is also set to 0.
    if (selected.intValue >= emojis.size || selected.intValue < 0) {
        selected.intValue = 0
    }

    // onDismiss is invoked during composition whenever nothing is left to show, and the frame
    // below is still requested in the same pass.
    if (emojis.isEmpty()) {
        onDismiss()
    }

    // The index is passed as the MutableIntState object, not its current value, together with the
    // tabs list and the scope and context taken from this composition.
    ReactionsSheetFrame.show(
        content = SheetContentLambda(
            reactions,
            emojis,
            selected,
            coroutineScope,
            context,
            tabs,
            channel
        )
    )
}

/**
 * Server details with copy-link, hide, report and leave actions. Until the server is cached, it
 * shows only a spinner in a fixed-height box.
 */
@Composable
fun serverInfoSheet(serverId: String, onReportServer: () -> Unit, onHideSheet: (Unit) -> Unit) {
    val server = AppDispatchers.servers[serverId]

    if (server == null) {
        Box(Modifier.fillMaxWidth().height(200.dp)) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
        return
    }

    // Comparing the server's ownerId with selfId decides whether the owner
    // badge is shown and whether report and leave are offered.
    val ownerId = server.ownerId

    val scope = rememberCoroutineScope()
    val clipboard = LocalClipboard.current
    val context = LocalContext.current
    // Both flags live for as long as this composable does. The same leaveSilently state is handed
    // to the dialog's text and to its confirm button, so both see the same value.
    val showLeaveDialog = remember { mutableStateOf(false) }
    val leaveSilently = remember { mutableStateOf(false) }

    // The dialog is composed ahead of the column while the flag is set. Both the outside-tap
    // dismiss and Cancel clear the flag, and that removes the dialog.
    if (showLeaveDialog.value)
        AlertDialog(
            onDismissRequest = { showLeaveDialog.value = false },
            confirmButton = {
                serverDialogConfirmButton(scope, onHideSheet, serverId, leaveSilently)
            },
            dismissButton = {
                TextButton(onClick = { showLeaveDialog.value = false }) {
                    Text(stringResource(R.string.cancel))
                }
            },
            title = { serverDialogTitle(server) },
            text = { serverDialogText(leaveSilently) }
        )

    Column(Modifier.verticalScroll(rememberScrollState())) {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 4.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            serverHeader(server)

            // Lets the user select and copy the description text.
            SelectionContainer {
                serverDescription(server)
            }

            // Shown only on servers owned by the signed-in user
            if (ownerId == AppDispatchers.selfId) {
                // clip comes before background, so the rectangular primary fill is cut to the
                // medium shape's outline.
                Box(
                    Modifier
                        .clip(MaterialTheme.shapes.medium)
                        .background(MaterialTheme.colorScheme.primary, RectangleShape)
                ) {
                    // Switches the content color to onPrimary so the badge's text and icons stand
                    // out against the primary background.
                    CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onPrimary) {
                        ownerBadge(context, server)
                    }
                }
            }
        }

        HorizontalDivider()

        sheetButton(
            { Icon(Icons.Default.Share, contentDescription = null) },
            { Text(stringResource(R.string.copy_link)) },
            { copyServerLink(server, clipboard, context, scope, onHideSheet) }
        )

        // The hide action is an object built from the scope, the server, the sheet-hide callback
        // and a number. Its code is not in this file.
        sheetButton(
            { Icon(Icons.Default.Close, contentDescription = null) },
            { Text(stringResource(R.string.hide)) },
            ClickActions(scope, server, onHideSheet, 25)
        )

        // Report and leave are offered only to users other than the owner. Leave does not act
        // directly: it opens the confirmation dialog above.
        if (ownerId != AppDispatchers.selfId) {
            sheetButton(
                { Icon(Icons.Default.Warning, contentDescription = null) },
                { Text(stringResource(R.string.report)) },
                { onReportServer() },
                destructive = true
            )
            sheetButton(
                { Icon(Icons.Default.Delete, contentDescription = null) },
                { Text(stringResource(R.string.leave)) },
                { showLeaveDialog.value = true },
                destructive = true
            )
        }
    }
}

/**
 * Identity copy and share options for one user, each marked with a check while its flag is true.
 * It shows plain text if the user is not cached.
 */
@Composable
fun userCardSheet(userId: String) {
    val user = AppDispatchers.users[userId]

    if (user == null) {
        Text("No such user")
        return
    }

    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember has no key, so the helper is built once with the first context and kept across
    // recompositions.
    val identityHelper = remember { IdentityHelper(context) }
    val isCopied = remember { mutableStateOf(false) }
    val isShared = remember { mutableStateOf(false) }

    // Keyed on Unit, so the flags are loaded once when the sheet enters composition and are not
    // reloaded if userId changes while it is shown.
    LaunchedEffect(Unit) {
        loadIdentityState(identityHelper, userId, isCopied, isShared)
    }

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                "Identity Options",
                Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
            // Joins the name and discriminator with a '#', for example "alice" and "0042" give
            // "alice#0042".
            Text(
                user.username + "#" + user.discriminator,
                Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
            )
        }

        Column {
            // A transparent container lets the item take the sheet's own background. Tapping runs
            // copyIdentity, which is given the isCopied flag that drives the trailing check.
            ListItem(
                headlineContent = { Text(stringResource(R.string.copy_identity)) },
                modifier = Modifier.clickable { copyIdentity(scope, identityHelper, userId, isCopied) },
                trailingContent = {
                    if (isCopied.value) Icon(Icons.Default.Check, contentDescription = null)
                },
                colors = ListItemDefaults.colors().copy(containerColor = androidx.compose.ui.graphics.Color.Transparent)
            )
            ListItem(
                headlineContent = { Text(stringResource(R.string.share_identity)) },
                modifier = Modifier.clickable { shareIdentity(scope, identityHelper, userId, isShared) },
                trailingContent = {
                    if (isShared.value) Icon(Icons.Default.Check, contentDescription = null)
                },
                colors = ListItemDefaults.colors().copy(containerColor = androidx.compose.ui.graphics.Color.Transparent)
            )
        }
    }
}

/**
 * Profile screen for the signed-in user: header, presence picker, editable status line and a
 * settings button. The !! throws NullPointerException if the self user is not in the users cache,
 * so the user must be loaded before this is shown.
 */
@Composable
fun selfProfileScreen(onBeforeNavigation: () -> Unit, onGoSettings: () -> Unit) {
    val selfUser = AppDispatchers.users[AppDispatchers.selfId]!!
    val scope = rememberCoroutineScope()
    val showEditStatusDialog = remember { mutableStateOf(false) }

    // The dialog gets an empty string when the user has no status text.
    if (showEditStatusDialog.value) {
        statusEditDialog(
            selfUser = selfUser,
            initialStatus = selfUser.status?.text ?: "",
            onDismiss = { showEditStatusDialog.value = false }
        )
    }

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        userHeader(selfUser, false)
        val status = selfUser.status
        Spacer(Modifier.height(16.dp))

        // A null online flag counts as offline when the shown presence is worked out. The save
        // action is built from the navigation callback, the scope, the user and a number.
        presencePicker(
            presenceOf(status?.presence, selfUser.online ?: false),
            SavePresenceAction(onBeforeNavigation, scope, selfUser, 21)
        )

        Spacer(Modifier.height(16.dp))

        // clip is applied first, so both the click ripple and the background are cut to the medium
        // shape. Tapping anywhere on the row opens the status dialog.
        Row(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .clip(MaterialTheme.shapes.medium)
                .clickable { showEditStatusDialog.value = true }
                .background(MaterialTheme.colorScheme.surfaceContainerHigh, RectangleShape),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all free width, which pushes the edit icon to the end.
            // Without status text, the placeholder is drawn at 60% alpha and long text is cut to
            // one ellipsized line.
            Text(
                text = status?.text ?: stringResource(R.string.status_placeholder),
                modifier = Modifier.weight(1f).padding(start = 16.dp),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = if (status?.text == null)
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                    else
                        MaterialTheme.colorScheme.onSurface
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Icon(
                painterResource(R.drawable.ic_edit),
                contentDescription = null,
                modifier = Modifier.padding(16.dp)
            )
        }
    }

    // Emitted after the scrolling column rather than inside it, so it is laid out by whatever
    // hosts this screen and does not scroll. onBeforeNavigation runs before onGoSettings.
    sheetButton(
        { Icon(Icons.Default.Settings, contentDescription = null) },
        { Text(stringResource(R.string.manage)) },
        {
            onBeforeNavigation()
            onGoSettings()
        }
    )
}

/**
 * Dialog for editing the status text. Saving, validation and error reporting happen in the confirm
 * button, which shares the isSaving and statusError states with it.
 */
@Composable
fun statusEditDialog(selfUser: User, initialStatus: String, onDismiss: () -> Unit) {
    // rememberTextFieldState uses initialStatus only on first composition, so a later change to
    // the argument does not reset typed text.
    val statusText = rememberTextFieldState(initialStatus)
    val statusError = remember { mutableStateOf<String?>(null) }
    val isSaving = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Keyed on the current text, so each edit restarts the effect and clears any shown error. It
    // also runs once when the dialog opens.
    LaunchedEffect(statusText.text) {
        statusError.value = null
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            statusConfirmButton(
                statusText,
                context,
                initialStatus,
                onDismiss,
                selfUser,
                scope,
                isSaving,
                statusError
            )
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.cancel))
            }
        },
        title = { Text(stringResource(R.string.status)) },
        text = { statusTextField(statusText, statusError) }
    )
}

/**
 * Shows the signed-in user's card and exports it as an image. Tapping the card copies it, and on
 * Android versions before 12 (API 31) Share and Copy buttons are also shown.
 */
@Composable
fun userActionsSection(selfUser: User) {
    val scope = rememberCoroutineScope()
    // The same layer is given to userCard for drawing and to both export helpers, so an export
    // captures what the card last drew into it.
    val graphicsLayer = rememberGraphicsLayer()
    val context = LocalContext.current
    val clipboard = LocalClipboard.current
    val shareFailed = remember { mutableStateOf(false) }

    Column(Modifier.padding(horizontal = 16.dp)) {
        Text(
            stringResource(R.string.user_card_title),
            Modifier.fillMaxWidth().padding(vertical = 24.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall
        )

        userCard(
            selfUser,
            graphicsLayer,
            Modifier.clickable {
                // Launched in the composable's scope, so the suspend work (layer capture, file
                // write) does not block the click handler.
                scope.launch {
                    copyUserCardToClipboard(context, graphicsLayer, clipboard)
                }
            }
        )

        // shareFailed is set in shareUserCard's catch block, where it is passed in as isShared,
        // and cleared by a later share that starts.
        androidx.compose.animation.AnimatedVisibility(visible = shareFailed.value) {
            Text(
                stringResource(R.string.user_card_share_failed),
                color = MaterialTheme.colorScheme.error
            )
        }

        // On API 31 and above, no buttons are drawn, and tapping the card is the only export path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            Spacer(Modifier.height(16.dp))
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                androidx.compose.material3.Button(
                    onClick = {
                        scope.launch {
                            // shareFailed is passed as the helper's isShared parameter. It becomes
                            // true when sharing throws and false once the chooser has been
                            // started.
                            shareUserCard(context, graphicsLayer, shareFailed)
                        }
                    },
                    modifier = Modifier.weight(1f)
                ) {
                    Text(stringResource(R.string.share))
                }
                androidx.compose.material3.OutlinedButton(
                    onClick = {
                        scope.launch {
                            copyUserCardToClipboard(context, graphicsLayer, clipboard)
                        }
                    },
                    modifier = Modifier.weight(1f)
                ) {
                    Text(stringResource(R.string.copy))
                }
            }
        }

        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Settings sheet for a user, optionally within a server. It loads the notification setting, can
 * open two full-height nested sheets and lists its entries in a padded lazy column.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun userSettingsSheet(userId: String, serverId: String?, dismissSheet: (Unit) -> Unit) {
    val user = AppDispatchers.users[userId]

    // member and server are both null when no serverId is given.
    val member = serverId?.let { serverId ->
        AppDispatchers.members.get(serverId, userId)
    }
    val server = serverId?.let { AppDispatchers.servers[it] }

    // notificationSettingSet is filled by the loader together with the setting, but only the
    // setting is passed on to the list content.
    val notificationSetting = remember { mutableStateOf<NotificationSetting?>(null) }
    val notificationSettingSet = remember { mutableStateOf(false) }

    // Keyed on the cached user instance and placed before the null check, so the loader also runs,
    // and receives null, when the user is missing.
    LaunchedEffect(user) {
        loadNotificationSetting(user, notificationSetting, notificationSettingSet)
    }

    // The fallback draws a message box and a 20dp spacer, then returns before any nested sheet or
    // the list is composed.
    if (user == null) {
        messageBox(
            { Icon(Icons.Default.Info, contentDescription = null) },
            { Text("No such user") },
            { Text("About the app") }
        )
        Spacer(Modifier.height(20.dp))

        return
    }

    val cardOpen = remember { mutableStateOf(false) }
    // Each flag opens its own full-height sheet, because skipPartiallyExpanded removes the
    // half-open state. cardOpen shows userActionsSection and identityOpen shows userCardSheet.
    if (cardOpen.value) {
        ModalBottomSheet(
            onDismissRequest = { cardOpen.value = false },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ) {
            // ModalSheetContent(user, 0) returns a value that is called with the sheet's
            // ColumnScope as its receiver.
            ModalSheetContent(user, 0)(this)
        }
    }

    val identityOpen = remember { mutableStateOf(false) }
    if (identityOpen.value) {
        ModalBottomSheet(
            onDismissRequest = { identityOpen.value = false },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ) {
            ModalSheetContent(user, 1)(this)
        }
    }

    // member and server may be null here, and they are passed to the list content as they are,
    // together with the three states and the dismiss callback.
    paddedLazyColumn(
        state = androidx.compose.foundation.lazy.LazyListState(),
        modifier = Modifier.padding(16.dp),
        xPadding = 16.dp,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = SheetContentLambda(member, user, notificationSetting, identityOpen, cardOpen, server, dismissSheet)
    )
}

/**
 * Shows a logo, the version and build strings, and a button that opens showAboutDetails. The
 * modifier parameter is applied to that button only, while the column keeps its own fixed padding.
 */
@Composable
fun aboutSection(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Image(
            painterResource(R.drawable.about_logo),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(120.dp)
        )
        Text(
            text = stringResource(R.string.app_version),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = stringResource(R.string.build_number),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        androidx.compose.material3.Button(
            onClick = { showAboutDetails(context) },
            modifier = modifier.fillMaxWidth().padding(top = 8.dp)
        ) {
            Text(stringResource(R.string.about))
        }
    }
}

/**
 * Captures the card layer as a PNG at cache/usercards/<selfId>/usercard.png and places its content
 * URI on the system clipboard. For example, self id 123 and package app.chat give that path under
 * cache/usercards/123 and the FileProvider authority "app.chat.files". Any later export writes
 * over the same file.
 */
private suspend fun copyUserCardToClipboard(
    context: Context,
    graphicsLayer: GraphicsLayer,
    clipboard: Clipboard
) {
    val cacheDir = File(context.cacheDir, "usercards")
    val userCardsDir = File(cacheDir, AppDispatchers.selfId.toString())

    // Creates both directory levels if needed. The result is ignored, so a directory that already
    // exists is fine.
    userCardsDir.mkdirs()

    // Copy image to clipboard
    val file = File(userCardsDir, "usercard.png")
    val userCardImage = graphicsLayer.toImageBitmap()

    // Only opening and closing the file are moved to the IO dispatcher. compress runs on the
    // caller's dispatcher, and the quality value 90 has no effect on lossless PNG output.
    val stream = withContext(Dispatchers.IO) {
        FileOutputStream(file)
    }
    val imageBitmap: Bitmap = userCardImage.asAndroidBitmap()
    imageBitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
    // The stream is closed before the URI is handed out, so a reader of the clip gets the complete
    // file.
    withContext(Dispatchers.IO) {
        stream.close()
    }

    val contentUri: Uri = FileProvider.getUriForFile(
        context, context.packageName + ".files",
        file
    )

    // newUri uses the content resolver to fill in the clip's MIME type, and "User Card" is the
    // clip label.
    val clip = ClipData.newUri(context.contentResolver, "User Card", contentUri)
    // nativeClipboard exposes the platform ClipboardManager, which accepts the ClipData directly.
    clipboard.nativeClipboard.setPrimaryClip(clip)

    // Show toast below Android 13, which confirms a copy itself
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        Toast.makeText(context, R.string.user_card_copied_to_clipboard, Toast.LENGTH_SHORT)
            .show()
    }
}

/**
 * Writes the same cache file as the copy helper and opens the system share chooser for it. Any
 * Exception in those steps is caught, printed and reported by setting the flag to true.
 */
private suspend fun shareUserCard(
    context: Context,
    graphicsLayer: GraphicsLayer,
    isShared: MutableState<Boolean>
) {
    val cacheDir = File(context.cacheDir, "usercards")
    val userCardsDir = File(cacheDir, AppDispatchers.selfId.toString())

    try {
        userCardsDir.mkdirs()

        val userCardImage = graphicsLayer.toImageBitmap()
        val file = File(userCardsDir, "usercard.png")

        val stream = withContext(Dispatchers.IO) {
            FileOutputStream(file)
        }
        val imageBitmap: Bitmap = userCardImage.asAndroidBitmap()
        imageBitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
        withContext(Dispatchers.IO) {
            stream.close()
        }

        val contentUri: Uri = FileProvider.getUriForFile(
            context, context.packageName + ".files",
            file
        )

        // ACTION_SEND with type image/png carries the image as EXTRA_STREAM.
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI without the
        // file being exported.
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "image/png"
            putExtra(Intent.EXTRA_TITLE, "User Card")
            putExtra(Intent.EXTRA_SUBJECT, "User Card")
            putExtra(Intent.EXTRA_STREAM, contentUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // A null title leaves the chooser with the system's default heading.
        context.startActivity(Intent.createChooser(sendIntent, null))
        // Clearing the flag after a successful launch hides a failure message left by an earlier
        // attempt.
        isShared.value = false
    } catch (e: Exception) {
        isShared.value = true
        e.printStackTrace()
    }
}
