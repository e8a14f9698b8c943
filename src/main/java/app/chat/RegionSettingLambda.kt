/*
 * Sets the region state from the country of the first current locale. US, GB and the CN/KR/JP
 * group get their own regions, and any other country gets the fallback.
 */
package app.chat

import region.Regions

suspend fun regionSetting(regionState: androidx.compose.runtime.MutableState<Pair<*, *>>) {
    val country =
        (
            (
                androidx.compose.ui.text.intl.LocaleList.current[0]
                    as
                    androidx.compose.ui.text.intl.Locale
            ).platformLocale.country
        )
    regionState.value =
        when (country) {
            "US" -> Regions.us;
            "CN", "KR", "JP" -> Regions.eastAsia;
            "GB" -> Regions.gb;
            else -> Regions.fallback;
        }
}
