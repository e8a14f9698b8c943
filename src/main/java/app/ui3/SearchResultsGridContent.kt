package app.ui3

import A0.EmojiGridKey
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.emoji.EmojiIndex
import app.grid.ResultCellContent
import app.shared.HeaderContent
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.grid.LazyGridScope

// Fills the grid: header and footer around the first result list when it has items, then the second list and a bottom inset item.
class SearchResultsGridContent(
    val results: SnapshotStateList<Any?>,
    val resultList: List<Any?>,
    val header: EmojiIndex,
    val onItemClick: (Any?) -> Unit,
    val onItemLongClick: (Any?) -> Unit,
    val selection: MutableState<Any?>,
    val bottomInset: Float,
) : (LazyGridScope) -> Unit {
    override fun invoke(grid: LazyGridScope) {
        // The header and footer appear only when the first list has items, so an empty result list
        // shows no framing around it.
        if (!results.isEmpty()) grid.item("searchResultsHeader", HeaderContent(9), content = SearchResultsItems.header)
        grid.items(results.size, EmojiGridKey(results, 20), itemContent = lambdaOf(30389206, ResultCellContent(results, header, onItemClick, onItemLongClick, selection, 2)))
        if (!results.isEmpty()) grid.item("searchResultsFooter", HeaderContent(10), content = SearchResultsItems.footer)
        // The second list is always added, even when it is empty.
        grid.items(resultList.size, EmojiGridKey(resultList, 21), itemContent = lambdaOf(-1929831603, ResultCellContent(resultList, header, onItemClick, onItemLongClick, selection, 3)))
        // Always added last, so the inset follows every result.
        grid.item("bottomInset", HeaderContent(11), content = lambdaOf(987437359, ItemPaddingContent(bottomInset)))
    }
}

// A tracked composable lambda over [block], typed as the grid's item content it is handed to.
@Suppress("UNCHECKED_CAST")
private fun <T> lambdaOf(key: Int, block: Any): T = composableLambdaInstance(key, true, block) as T
