/*
 * Builds the swipe-to-reply spark and the new-server icon under a MaterialTheme with a given
 * colour scheme, and checks that their paths take the scheme's colours. build composes the icon
 * once in a fresh activity, idles the looper and returns the vector captured during composition. A
 * second test checks that kClassOrNull finds the class behind a contextual serializer's
 * descriptor, also through a nullable wrapper.
 */
package app.ui.chat

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPath
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.ContextualSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SwipeToReplySparkTest {
    private fun build(scheme: ColorScheme, icon: @Composable () -> ImageVector = { swipeToReplySpark }): ImageVector {
        var spark: ImageVector? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MaterialTheme(colorScheme = scheme) { spark = icon() } }
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test if composition never ran the icon.
        return spark!!
    }

    @Test
    fun buildsThePanelBarsAndGlyphsOnceForEachThemesColours() {
        // Five distinct colours, one per theme role, so every path fill can be traced back to the
        // role it came from.
        val (panelRight, panelLeft, bars, glyphs, arrow) = List(5) { Color(0xFF000000 + it * 0x10) }
        val scheme = lightColorScheme(
            primaryContainer = panelRight, surfaceContainerHighest = panelLeft, inverseSurface = bars,
            onSurface = glyphs, onPrimaryContainer = arrow,
        )
        val spark = build(scheme)
        assertEquals(867f, spark.viewportWidth)
        val paths = spark.root.map { it as VectorPath }
        // Twelve paths in drawing order: two panel halves, five bars, three glyphs and two arrow
        // paths.
        assertEquals(
            listOf(panelRight, panelLeft, bars, bars, bars, bars, bars, glyphs, glyphs, glyphs, arrow, arrow),
            paths.map { (it.fill as SolidColor).value },
        )
        // Only the tenth path, the third glyph, is drawn at half alpha.
        assertEquals(listOf(1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 0.5f, 1f, 1f), paths.map { it.fillAlpha })
        // Building again with the same scheme returns the same vector instance, so the icon is
        // reused for an unchanged scheme.
        assertSame(spark, build(scheme))
        // Another theme's colours reach both drawings (the new-server icon's first circle is its primaryContainer).
        val dark = darkColorScheme()
        assertEquals(dark.primaryContainer, ((build(dark).root.first() as VectorPath).fill as SolidColor).value)
        // The new-server icon follows whichever scheme is current: the test scheme gives
        // panelRight, and the dark scheme gives its own primaryContainer.
        assertEquals(panelRight, ((build(scheme) { NewServerIcon.getNewServerIcon() }.root.first() as VectorPath).fill as SolidColor).value)
        assertEquals(dark.primaryContainer, ((build(dark) { NewServerIcon.getNewServerIcon() }.root.first() as VectorPath).fill as SolidColor).value)
    }

    @Test
    fun findsTheClassOfAContextualDescriptorThroughNullable() {
        val contextual = ContextualSerializer(Int::class).descriptor
        assertEquals(Int::class, contextual.kClassOrNull())
        assertEquals(Int::class, ContextualSerializer(Int::class).nullable.descriptor.kClassOrNull())
        // A plain String serializer is not contextual, so no class is found and the result is
        // null.
        assertNull(String.serializer().descriptor.kClassOrNull())
    }
}
