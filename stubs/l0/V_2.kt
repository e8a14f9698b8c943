// R8's name for foundation's LazyLayoutPrefetchState; c = its prefetchHandleProvider (kept internal by the library).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package l0

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider

typealias V_2 = LazyLayoutPrefetchState

var LazyLayoutPrefetchState.c: PrefetchHandleProvider?
    get() = prefetchHandleProvider
    set(value) {
        prefetchHandleProvider = value
    }
