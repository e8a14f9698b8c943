package app.ui.theme

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import appearance.AppearanceConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.FontOption

@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    @Test
    fun fontSetsLoadAndTypeScalesFollowTheSizeTable() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val header = ThemeDefaults.headerItems.family as FontListFontFamily
        val body = ThemeDefaults.bodyItems.family as FontListFontFamily
        // The second half of a static set is the italic twin of the first.
        val italicBold = header.fonts[15] as ResourceFont
        assertEquals(2131296264, italicBold.resId)
        assertEquals(FontWeight.W700 to FontStyle.Italic, italicBold.weight to italicBold.style)
        assertEquals(FontStyle.Italic, body.fonts[17].style)
        for (font in header.fonts + body.fonts + (ThemeDefaults.footerItems.family as FontListFontFamily).fonts) {
            assertNotNull(ResourcesCompat.getFont(activity, (font as ResourceFont).resId))
        }
        val static = ThemeDefaults.headlineStyles.typography
        assertEquals(57.sp to FontWeight.W900, static.displayLarge.fontSize to static.displayLarge.fontWeight)
        assertEquals(16.sp to FontWeight.W400, static.bodyLarge.fontSize to static.bodyLarge.fontWeight)
        assertEquals(11.sp, static.labelSmall.fontSize)
        assertSame(header, static.bodyLarge.fontFamily)
        val variable = ThemeDefaults.labelStyles.typography
        assertEquals(listOf(57.sp, 12.sp), listOf(variable.displayLarge.fontSize, variable.bodySmall.fontSize))
        assertSame(body, variable.displayLarge.fontFamily)
        assertSame(body, variable.labelSmall.fontFamily)
    }

    private fun themed(mode: ThemeMode, font: FontOption, config: AppearanceConfig?): Pair<ColorScheme, Typography> {
        var result: Pair<ColorScheme, Typography>? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { appTheme(mode, font, config) { result = MaterialTheme.colorScheme to MaterialTheme.typography } }
        shadowOf(Looper.getMainLooper()).idle()
        return result!!
    }

    @Test
    fun appliesModeAndFontOption() {
        val (amoled, flex) = themed(ThemeMode.Amoled, FontOption.GoogleSansFlex, null)
        assertEquals(Color.Black, amoled.background)
        assertSame(ThemeDefaults.labelStyles.typography, flex)
        val picked = lightColorScheme(primary = Color.Red)
        val (light, static) = themed(ThemeMode.Light, FontOption.Default, AppearanceConfig(picked))
        assertSame(picked, light)
        assertSame(ThemeDefaults.headlineStyles.typography, static)
        // None keeps the plain scheme even when colours are given.
        assertEquals(lightColorScheme().primary, themed(ThemeMode.None, FontOption.Default, AppearanceConfig(picked)).first.primary)
    }
}
