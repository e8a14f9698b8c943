// R8's holder of appcompat's AppCompatDelegate.setApplicationLocales.
package i

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

object o_2 {
    fun i(locales: LocaleListCompat) = AppCompatDelegate.setApplicationLocales(locales)
}
