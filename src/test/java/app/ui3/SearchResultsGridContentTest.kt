package app.ui3

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.click
import app.emoji.EmojiEntry
import app.emoji.EmojiFilter
import app.emoji.EmojiIndex
import app.screenTexts
import app.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchResultsGridContentTest {
    // G5-J41
    @Test
    fun resultsAreFramedAndFollowedByTheListAndTheInset() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val wave = EmojiEntry("👋", listOf("👋🏻", "👋🏼", "👋🏽", "👋🏾", "👋🏿"))
        val results = mutableStateListOf<Any?>(wave)
        val clicked = mutableListOf<Any?>()
        val content = SearchResultsGridContent(results, listOf(EmojiEntry("😀"), wave), EmojiIndex(emptyMap()),
            { clicked += it }, {}, mutableStateOf(EmojiFilter.Dark), 24f)
        val state = LazyGridState()
        activity.setContent { LazyVerticalGrid(GridCells.Fixed(4), state = state) { content(this) } }
        fun keys() = state.layoutInfo.visibleItemsInfo.map { it.key }
        settle { keys().isNotEmpty() }
        assertEquals(listOf("searchResultsHeader", "searchResult:👋", "searchResultsFooter", "emoji:😀", "emoji:👋", "bottomInset"), keys())
        assertEquals(listOf("Search results", "👋🏿", "😀", "👋🏿"), activity.screenTexts())
        activity.click("😀")
        assertEquals(listOf(EmojiEntry("😀")), clicked)
        results.clear()
        settle { keys().size == 3 }
        assertEquals(listOf("emoji:😀", "emoji:👋", "bottomInset"), keys())
    }
}
