package chat.stoat.activities.media

import android.os.Bundle
import android.view.SurfaceView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.chat2.AttachmentDownloader

class VideoViewActivity : ComponentActivity() {
    lateinit var player: ExoPlayer
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val attachment = openedAttachment() ?: return finish()
        player = ExoPlayer.Builder(this).build().apply {
            setMediaItem(MediaItem.fromUri(AttachmentDownloader.attachmentUrl(attachment)))
            prepare()
            playWhenReady = true
        }
        setContent {
            AndroidView(
                factory = { context -> SurfaceView(context).also(player::setVideoSurfaceView) },
                modifier = Modifier.fillMaxSize().background(Color.Black),
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::player.isInitialized) player.release()
    }
}
