package app.ui.chat

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewServerIconTest {
    private fun build(scheme: ColorScheme): ImageVector {
        var icon: ImageVector? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MaterialTheme(colorScheme = scheme) { icon = NewServerIcon.getNewServerIcon() } }
        shadowOf(Looper.getMainLooper()).idle()
        return icon!!
    }

    @Test
    fun buildsFourThemedCirclesWithGlyphsOnceAndKeepsThem() {
        val colours = List(8) { Color(0xFF000000 + it * 0x10) }
        val icon = build(lightColorScheme(
            primaryContainer = colours[0], onPrimaryContainer = colours[1],
            secondaryContainer = colours[2], onSecondaryContainer = colours[3],
            errorContainer = colours[4], onErrorContainer = colours[5],
            tertiaryContainer = colours[6], onTertiaryContainer = colours[7],
        ))
        assertEquals(570f, icon.viewportWidth)
        assertEquals(508f, icon.viewportHeight)
        // Each circle is followed by its glyph in the matching "on" colour.
        assertEquals(colours, icon.root.map { ((it as VectorPath).fill as SolidColor).value })
        // A later theme gets the first vector back.
        assertSame(icon, build(darkColorScheme()))
    }
}
