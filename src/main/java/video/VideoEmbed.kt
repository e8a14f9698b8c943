package video

import android.webkit.WebView
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.callbacks.MultiLambda
import config.SettingsStore

/** A video to play embedded: its id and the optional start time in seconds. */
class VideoEmbed(val videoId: String?, val timestamp: String?)

/** The YouTube videos [text] links to (youtube.com/watch?v=, youtu.be/), each with its t= start when given. */
fun youTubeVideos(text: String) = Regex("""(?:youtube\.com/watch\?v=|youtu\.be/)([\w-]+)(?:[?&]t=(\d+))?""").findAll(text)
    .map { VideoEmbed(it.groupValues[1], it.groupValues[2].ifEmpty { null }) }.toList()

/** A message's YouTube videos, each in a page of its own (MultiLambda 5), while the embed settings allow them. */
@Composable
fun YouTubeEmbeds(text: String) {
    if (SettingsStore.embeds.value.embedYouTube) for (video in remember(text) { youTubeVideos(text) }) {
        AndroidView({ WebView(it).apply { settings.javaScriptEnabled = true; MultiLambda(video, 5)(this) } }, Modifier.fillMaxWidth().aspectRatio(16f / 9))
    }
}
