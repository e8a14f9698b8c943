// Stands in for R8's merged class a_2 (kind 26 = foundation's PrefetchHandleProvider(itemContentFactory,
// subcomposeLayoutState, executor), internal to the library); hands on to its constructor.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package U6

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.ui.layout.SubcomposeLayoutState

fun a_2(
    itemContentFactory: LazyLayoutItemContentFactory,
    subcomposeLayoutState: SubcomposeLayoutState,
    executor: PrefetchScheduler,
    kind: Int,
): PrefetchHandleProvider = PrefetchHandleProvider(itemContentFactory, subcomposeLayoutState, executor)
