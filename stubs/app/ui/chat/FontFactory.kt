// Stand-in for compose ui-text's Font(resId, ...), Int.sp and FontVariation, whose Kotlin names Java can't call.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.chat

import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.unit.sp
import text.FontEntry
import text.TextDefaults
import text.VariationSetting
import text.VariationSettings

object FontFactory {
    /** The mask's 4 bit clear means a style was passed; the only style passed besides the default is Italic. */
    @JvmStatic
    fun font(resId: Int, weight: TextDefaults, mask: Int): FontEntry =
        FontEntry(Font(resId, weight.weight, if (mask and 4 == 0) FontStyle.Italic else FontStyle.Normal))

    @JvmStatic
    @OptIn(ExperimentalTextApi::class)
    fun variableFont(resId: Int, weight: TextDefaults, style: Int, settings: VariationSettings, mask: Int): FontEntry =
        FontEntry(Font(resId, weight.weight, FontStyle(style), variationSettings = settings.settings))
}

object TextUnits {
    @JvmStatic
    fun sp(value: Int): Long = value.sp.packedValue
}

object Variations {
    @JvmStatic
    fun weight(value: Int) = VariationSetting(FontVariation.weight(value))

    @JvmStatic
    fun slant(value: Float) = VariationSetting(FontVariation.slant(value))

    /** The width axis at its normal value. */
    @JvmStatic
    fun baseSetting() = VariationSetting(FontVariation.width(100f))
}
