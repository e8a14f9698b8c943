// Stands in for R8's lambda group V1_2: kind 12 is LazyLayout's onDispose for the prefetch DisposableEffect, which
// takes the prefetch handle provider back from the state.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package A0

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.runtime.DisposableEffectResult

fun V1_2(state: LazyLayoutPrefetchState, kind: Int): DisposableEffectResult = object : DisposableEffectResult {
    override fun dispose() {
        state.prefetchHandleProvider = null
    }
}
