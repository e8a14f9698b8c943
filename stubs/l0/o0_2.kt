// R8's name for foundation's PrefetchScheduler.
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package l0

typealias o0_2 = androidx.compose.foundation.lazy.layout.PrefetchScheduler
