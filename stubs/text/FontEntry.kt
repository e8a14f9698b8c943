// Stand-in for compose ui-text's Font, FontWeight, FontListFontFamily and FontVariation.Setting(s), in the Java-callable shape ThemeDefaults uses.
package text

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight

/**
 * Wraps compose font types: FontSet builds one FontFamily from its entries' fonts, and
 * VariationSettings builds FontVariation.Settings from its settings.
 */
class FontEntry(val font: Font)

class TextDefaults(val weight: FontWeight) {
    companion object {
        @JvmField val W100 = TextDefaults(FontWeight.W100)
        @JvmField val W200 = TextDefaults(FontWeight.W200)
        @JvmField val W300 = TextDefaults(FontWeight.W300)
        @JvmField val W400 = TextDefaults(FontWeight.W400)
        @JvmField val W500 = TextDefaults(FontWeight.W500)
        @JvmField val W600 = TextDefaults(FontWeight.W600)
        @JvmField val W700 = TextDefaults(FontWeight.W700)
        @JvmField val W800 = TextDefaults(FontWeight.W800)
        @JvmField val W900 = TextDefaults(FontWeight.W900)
    }
}

class FontSet(entries: List<FontEntry>) {
    val family: FontFamily = FontFamily(entries.map { it.font })
}

class VariationSetting(val setting: FontVariation.Setting)

class VariationSettings(settings: Array<VariationSetting>) {
    val settings = FontVariation.Settings(*settings.map { it.setting }.toTypedArray())
}
