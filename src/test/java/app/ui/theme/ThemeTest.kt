/*
 * Checks the font families and typographies in ThemeDefaults. Every font in the header, body and
 * footer sets resolves to a loadable resource. The static set's second half is the italic copy of
 * its first half. The static and variable typographies follow the type scale's sizes and use their
 * expected families.
 */
package app.ui.theme

import androidx.activity.ComponentActivity
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
            // getFont returns null for a font resource that cannot be loaded, so each entry is
            // checked.
            assertNotNull(ResourcesCompat.getFont(activity, (font as ResourceFont).resId))
        }
        val static = ThemeDefaults.headlineStyles.typography
        // displayLarge is 57 sp at W900, bodyLarge 16 sp at W400, and labelSmall 11 sp.
        assertEquals(57.sp to FontWeight.W900, static.displayLarge.fontSize to static.displayLarge.fontWeight)
        assertEquals(16.sp to FontWeight.W400, static.bodyLarge.fontSize to static.bodyLarge.fontWeight)
        assertEquals(11.sp, static.labelSmall.fontSize)
        // The static typography uses the header family even for body text.
        assertSame(header, static.bodyLarge.fontFamily)
        val variable = ThemeDefaults.labelStyles.typography
        assertEquals(listOf(57.sp, 12.sp), listOf(variable.displayLarge.fontSize, variable.bodySmall.fontSize))
        // The variable typography uses the body family at both ends of its scale.
        assertSame(body, variable.displayLarge.fontFamily)
        assertSame(body, variable.labelSmall.fontFamily)
    }
}
