package app.chat

import region.Regions

suspend fun regionSetting(regionState: F0.g0_2<Pair<*, *>>) {
    val country =
        (
            (
                I1.c_2.a.l().c[0]
                    as
                    I1.a_2
            ).a.country
        )
    regionState.value =
        when (country) {
            "US" -> Regions.us;
            "CN", "KR", "JP" -> Regions.eastAsia;
            "GB" -> Regions.gb;
            else -> Regions.fallback;
        }
}
