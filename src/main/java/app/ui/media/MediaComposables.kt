/*
 * Shows a media file as a card with playback controls and an actions menu, and a row of buttons
 * that start photo, document or camera picking. MediaPlayerCard keeps one ExoPlayer per url.
 * Player events and a per-frame poll feed Compose state, which drives the labels, time text and
 * seek slider, while taps call back into the player. Changing url or leaving composition releases
 * the player. formatDuration turns millisecond positions into clock text, and SourcePickerButtons
 * only lays out buttons and hands each tap to a lambda the caller supplies.
 */
package app.ui.media

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.navigationBarsPadding
import kotlinx.coroutines.launch

/**
 * Renders one clip. url feeds the player and the Open and Share actions, filename is the visible
 * title and the share title, and contentType is the MIME type given to the viewer intent.
 */
@Composable
fun MediaPlayerCard(url: String, filename: String, contentType: String) {
    val context = LocalContext.current
    // This state is not keyed on url, so an open menu stays open if url changes. The three states
    // below are keyed on url and go back to their start values for a new url, matching the fresh
    // player.
    var showActions by remember { mutableStateOf(false) }
    var position by remember(url) { mutableLongStateOf(0L) }
    var isPlaying by remember(url) { mutableStateOf(false) }
    var isEnded by remember(url) { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // The result callback is empty, so the chooser is started for its side effect only and
    // whatever it returns is dropped.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    // Built once for each url and kept across recompositions. The listener writes straight into
    // the state above, so the UI follows the player's own play and end events.
    val player = remember(url) {
        // prepare() starts loading at once, but nothing here calls play(), so the clip waits for
        // the Play tap.
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(url))
            prepare()
            addListener(object : Player.Listener {
                override fun onIsPlayingChanged(playing: Boolean) {
                    isPlaying = playing
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    // Any state other than ended clears the flag, so a later buffering or ready
                    // state turns the label back from Replay.
                    isEnded = playbackState == Player.STATE_ENDED
                }
            })
        }
    }

    // Keeps the shown playback position in step with the player.
    LaunchedEffect(player) {
        while (true) {
            // withFrameMillis suspends until the next frame, so the position is sampled once per
            // frame rather than in a busy loop. The loop ends when a new player or leaving
            // composition cancels the effect.
            withFrameMillis { }
            // Writing an equal value does not trigger recomposition, so a paused clip stops
            // redrawing the card.
            position = player.currentPosition
        }
    }

    // Release the ExoPlayer instance when the composable is disposed.
    DisposableEffect(player) {
        onDispose {
            player.release()
        }
    }

    Column(
        modifier = Modifier
            .clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colorScheme.surfaceContainer)
            .padding(8.dp)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                filename,
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(Modifier.width(8.dp))
            // The tnum font feature asks for tabular figures, so the digits keep an equal width
            // and the time text does not jitter as it counts.
            Text(
                formatDuration(position),
                fontWeight = FontWeight.Medium,
                style = LocalTextStyle.current.copy(fontFeatureSettings = "tnum"),
            )
            // player.duration is read directly, not through state, so this check runs again only
            // when some state read here changes, such as position on each frame while playing.
            if (player.duration >= 0) {
                Text(
                    " / ${formatDuration(player.duration)}",
                    style = LocalTextStyle.current.copy(fontFeatureSettings = "tnum"),
                )
            }
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = {
                if (isPlaying) {
                    player.pause()
                } else {
                    // An ended clip plays again from its start.
                    if (isEnded) player.seekTo(0)
                    player.play()
                }
            }) {
                // isEnded is checked before isPlaying, so it decides the label whenever both are
                // true.
                Text(
                    when {
                        isEnded -> "Replay"
                        isPlaying -> "Pause"
                        else -> "Play"
                    }
                )
            }
            if (player.duration >= 0) {
                // The value comes from player.currentPosition and the range from player.duration,
                // both in milliseconds. Each drag step seeks the player and also sets position, so
                // the time text follows the thumb without waiting for the next frame poll.
                Slider(
                    value = player.currentPosition.toFloat(),
                    onValueChange = { newValue ->
                        player.seekTo(newValue.toLong())
                        position = newValue.toLong()
                    },
                    modifier = Modifier.weight(1f),
                    valueRange = 0f..player.duration.toFloat(),
                )
            } else {
                // With no known duration, a range of 0 to 1 at value 0 draws an inert track,
                // because a real range cannot be built yet.
                Slider(
                    value = 0f,
                    onValueChange = {},
                    modifier = Modifier.weight(1f),
                    enabled = false,
                    valueRange = 0f..1f,
                )
            }
            // The menu sits inside the button so that it opens anchored to it, and showActions
            // alone opens or closes it.
            IconButton(onClick = { showActions = true }) {
                Text("\u22EE")
                DropdownMenu(
                    expanded = showActions,
                    onDismissRequest = { showActions = false },
                ) {
                    DropdownMenuItem(
                        text = { Text("Open") },
                        onClick = {
                            showActions = false
                            // With no app for the type, nothing opens.
                            try {
                                // setDataAndType pairs the url with contentType, so apps are
                                // matched on the given type rather than on one guessed from the
                                // url.
                                context.startActivity(
                                    Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), contentType)
                                )
                            } catch (_: ActivityNotFoundException) {
                            }
                        },
                    )
                    DropdownMenuItem(
                        text = { Text("Share") },
                        onClick = {
                            showActions = false
                            scope.launch {
                                // Shares the URL as text, not the file bytes, so the type is plain
                                // text. The filename goes in as the title.
                                val send = Intent(Intent.ACTION_SEND)
                                    .setType("text/plain")
                                    .putExtra(Intent.EXTRA_TEXT, url)
                                    .putExtra(Intent.EXTRA_TITLE, filename)
                                // This runs inside scope.launch, so it is cancelled if the card
                                // leaves composition before the coroutine starts.
                                launcher.launch(Intent.createChooser(send, filename))
                            }
                        },
                    )
                }
            }
        }
    }
}

/**
 * Splits milliseconds with truncating division, so partial seconds are dropped. For example,
 * 3725000 ms gives 3725 s, 62 min and 1 h and prints 01:02:05, while 59999 ms gives 00:59. Hours
 * appear only when there is at least one. %02d pads to two digits but prints more when needed, as
 * in 100:00:00.
 */
fun formatDuration(ms: Long): String {
    val seconds = ms / 1000
    val minutes = seconds / 60
    val hours = minutes / 60

    return if (hours > 0) {
        "%02d:%02d:%02d".format(hours, minutes % 60, seconds % 60)
    } else {
        "%02d:%02d".format(minutes, seconds % 60)
    }
}

/**
 * Lays out three source buttons in two columns. It holds no state itself, and each tap goes
 * straight to the matching lambda.
 */
@Composable
fun SourcePickerButtons(
    onOpenPhotoPicker: () -> Unit,
    onOpenDocumentPicker: () -> Unit,
    onOpenCamera: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, then the size, scroll and 16 dp padding. The
    // navigation-bar inset is added last, inside that padding, so the buttons clear the system bar
    // when the content scrolls to the bottom.
    Row(
         modifier = (
             modifier
                 .fillMaxSize()
                 .verticalScroll(rememberScrollState())
                 .padding(16.dp)
         ).navigationBarsPadding(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weights .6 and .4 split the row width 60 to 40, after the 16 dp gap, between the photo
        // column and the column holding document and camera.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(.6f),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each provider sets LocalContentColor for the content inside it, giving each source
            // button its own theme color.
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSecondaryContainer) {
                Button(
                    onClick = onOpenPhotoPicker,
                ) {
                    Text("Photo")
                }
            }
        }
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(.4f),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.primary) {
                Button(
                    onClick = onOpenDocumentPicker,
                ) {
                    Text("Document")
                }
            }
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onTertiaryContainer) {
                Button(
                    onClick = onOpenCamera,
                ) {
                    Text("Camera")
                }
            }
        }
    }
}

/** [SourcePickerButtons] composed with [composer], in the shape its Java caller (ComposableAction) calls it. */
fun SourcePickerButtons(
    onOpenPhotoPicker: () -> Unit, onOpenDocumentPicker: () -> Unit, onOpenCamera: () -> Unit, modifier: Modifier,
    composer: androidx.compose.runtime.Composer, changed: Int,
) = app.lambda.PathUtils.compose(composer, changed) { SourcePickerButtons(onOpenPhotoPicker, onOpenDocumentPicker, onOpenCamera, modifier) }
