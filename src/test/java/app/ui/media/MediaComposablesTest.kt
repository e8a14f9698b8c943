/*
 * Plays generated silent WAV files through MediaPlayerCard and checks its labels, its menu intents
 * and the duration format. Frames are paused before each test. The ComposeRoots helpers read the
 * texts of the activity and its popups, click by label and poll until a text appears, so playback
 * state is seen only through what the card shows.
 */
package app.ui.media

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import app.ui.media.ComposeRoots.click
import app.ui.media.ComposeRoots.settle
import app.ui.media.ComposeRoots.texts
import app.ui.media.ComposeRoots.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaComposablesTest {
    @Before
    fun pauseFrames() = ComposeRoots.pauseFrames()
    @Test
    fun playsAnAttachmentInlineAndOffersToOpenIt() {
        // Removed when the JVM exits, so test runs leave no clips behind.
        val file = File.createTempFile("clip", ".wav").apply { writeBytes(silentWav(seconds = 2)); deleteOnExit() }
        val url = Uri.fromFile(file).toString()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Held in state so that the test can swap the URL later and the same card recomposes with
        // the new file.
        val shown = mutableStateOf(url)
        activity.setContent { MediaPlayerCard(shown.value, "clip.wav", "audio/wav") }
        settle()
        assertTrue(texts().containsAll(listOf("clip.wav", "00:00", "Play")))
        click("Play")
        waitFor("Pause")
        // The total shown is 00:02 for the two-second clip.
        waitFor(" / 00:02")
        // Played to its end, Replay plays it again from the start.
        waitFor("Replay")
        click("Replay")
        waitFor("Pause")
        // Another file in the same card is the one it plays.
        shown.value = Uri.fromFile(File.createTempFile("long", ".wav").apply { writeBytes(silentWav(seconds = 4)); deleteOnExit() }).toString()
        waitFor("Play")
        click("Play")
        waitFor(" / 00:04")

        // The vertical-ellipsis label opens the card's menu.
        click("\u22EE")
        click("Open")
        // nextStartedActivity returns the intent the Open click started.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse(shown.value), opened.data)
        assertEquals("audio/wav", opened.type)
        // Share sends the link as text.
        click("\u22EE")
        click("Share")
        // Share sends a chooser, and the actual share intent is carried in its EXTRA_INTENT.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("text/plain" to shown.value, shared.type to shared.getStringExtra(Intent.EXTRA_TEXT))
        // With no app for the type, Open opens nothing and the card stays.
        shadowOf(activity.application).checkActivities(true)
        click("\u22EE")
        click("Open")
        assertTrue("clip.wav" in texts())
    }

    @Test
    fun formatsDurationsWithHoursOnlyWhenReached() {
        assertEquals("02:05", formatDuration(125_000))
        // 3,725,999 ms is 1 h 2 min 5.999 s, and the fraction is dropped. 125,000 ms stays in
        // minutes and seconds.
        assertEquals("01:02:05", formatDuration(3_725_999))
    }

    private fun silentWav(seconds: Int): ByteArray {
        val rate = 8000
        // 8000 samples per second at 2 bytes each, so two seconds take 32,000 bytes.
        val data = rate * 2 * seconds
        // A standard 44-byte PCM WAV header with a 16-bit mono fmt chunk. The RIFF size field is
        // 36 plus the data size, which is the file length minus 8. The data bytes are left zero,
        // which is silence.
        return ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVE".toByteArray())
            .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2)
            .putShort(2).putShort(16).put("data".toByteArray()).putInt(data).array()
    }
}
