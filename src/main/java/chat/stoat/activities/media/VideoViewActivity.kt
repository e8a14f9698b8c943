/*
 * Plays an attachment with ExoPlayer on a full-screen SurfaceView. It mirrors the player's
 * play-when-ready flag into Compose state for tap handling and releases the player when destroyed.
 */
package chat.stoat.activities.media

import android.os.Bundle
import android.view.SurfaceView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.chat2.AttachmentDownloader
import app.ui3.DispatchingAction

class VideoViewActivity : ComponentActivity() {
    /**
     * Assigned only after an attachment is found; its setter is private to this class.
     */
    lateinit var player: ExoPlayer
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val attachment = openedAttachment() ?: return finish()
        // Whether the clip plays, as the player last said: a tap on it pauses or resumes (DispatchingAction 8).
        val playing = mutableStateOf<Any?>(true)
        player = ExoPlayer.Builder(this).build().apply {
            setMediaItem(MediaItem.fromUri(AttachmentDownloader.attachmentUrl(attachment)))
            prepare()
            playWhenReady = true
            addListener(object : Player.Listener {
                // Keeps the state in step whenever play-when-ready changes for any reason, not
                // only after a tap.
                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) { playing.value = playWhenReady }
            })
        }
        setContent {
            // The factory attaches the player to each new surface view it creates.
            AndroidView(
                factory = { context -> SurfaceView(context).also(player::setVideoSurfaceView) },
                modifier = Modifier.fillMaxSize().background(Color.Black).clickable(onClick = DispatchingAction(playing, player)::invoke),
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check covers an activity that finished before it created the player.
        if (::player.isInitialized) player.release()
    }
}
