/*
 * Places the content from ItemPaddingContent(24f) as the only item of a four-column
 * LazyVerticalGrid and checks the item's laid-out height. The content is cast to a
 * LazyGridItemScope composable so it can be passed to item. settle waits until the grid reports a
 * visible item before layoutInfo is read.
 */
package app.ui3

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import app.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemPaddingContentTest {
    // The "bottomInset" item of the search results grid
    @Test
    fun bottomInsetItemIsASpacerOfTheInsetHeight() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val state = LazyGridState()
        @Suppress("UNCHECKED_CAST")
        val inset = ItemPaddingContent(24f) as @Composable LazyGridItemScope.() -> Unit
        activity.setContent { LazyVerticalGrid(GridCells.Fixed(4), state = state) { item(key = "bottomInset", content = inset) } }
        settle { state.layoutInfo.visibleItemsInfo.isNotEmpty() }
        val item = state.layoutInfo.visibleItemsInfo.single()
        assertEquals("bottomInset", item.key)
        // 24 is taken as dp: the expected height is 24 times the density, truncated to whole
        // pixels.
        assertEquals((24 * activity.resources.displayMetrics.density).toInt(), item.size.height)
    }
}
