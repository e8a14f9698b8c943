/*
 * Renders markdown in a fresh activity and reads back the on-screen texts, to show which renderer
 * FeatureFlags.markdownRenderer selects. With the flag off, each block is its own text, with the
 * bullet and list number kept. With the flag on, the whole document is a single text joined by
 * newlines.
 */
package app.ui.chat

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import app.screenTexts
import config.FeatureFlags
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MarkdownTextTest {
    private fun shown(markdown: String): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MaterialTheme { renderMarkdown(markdown) } }
        shadowOf(Looper.getMainLooper()).idle()
        return activity.screenTexts()
    }

    @Test
    fun theFlagPicksTheRenderer() {
        // The link keeps only its label, and the bold markers are dropped, in both renderers.
        val markdown = "# Title\nsay **bold** [link](https://e.x)\n- item\n2. second"
        assertEquals(listOf("Title", "say bold link", "• item", "2. second"), shown(markdown))
        FeatureFlags.markdownRenderer.enabled = true
        try {
            assertEquals(listOf("Title\nsay bold link\n• item\n2. second"), shown(markdown))
        } finally {
            // The flag is global, so it is reset in finally to keep a failed assertion from
            // changing later tests.
            FeatureFlags.markdownRenderer.enabled = false
        }
    }
}
