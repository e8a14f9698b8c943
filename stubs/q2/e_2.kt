// R8's holder of core's LocaleListCompat.forLanguageTags.
package q2

import androidx.core.os.LocaleListCompat

object e_2 {
    fun a(tags: String): LocaleListCompat = LocaleListCompat.forLanguageTags(tags)
}
