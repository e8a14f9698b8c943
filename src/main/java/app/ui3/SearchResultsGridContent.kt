package app.ui3

import A0.K3_2
import F0.g0_2
import P0.t_2
import app.emoji.EmojiIndex
import app.grid.ResultCellContent
import app.shared.HeaderContent
import k0.v_2

// Fills the grid: header and footer around the first result list when it has items, then the second list and a bottom inset item.
class SearchResultsGridContent(
    val results: t_2<Any?>,
    val resultList: List<Any?>,
    val header: EmojiIndex,
    val onItemClick: (Any?) -> Unit,
    val onItemLongClick: (Any?) -> Unit,
    val selection: g0_2<Any?>,
    val bottomInset: Float,
) : (v_2) -> Unit {
    override fun invoke(grid: v_2) {
        // The header and footer appear only when the first list has items, so an empty result list
        // shows no framing around it.
        if (!results.isEmpty()) v_2.b(grid, "searchResultsHeader", HeaderContent(9), SearchResultsItems.header)
        v_2.a(grid, results.size, K3_2(results, 20), N0.t_2(ResultCellContent(results, header, onItemClick, onItemLongClick, selection, 2), true, 30389206))
        if (!results.isEmpty()) v_2.b(grid, "searchResultsFooter", HeaderContent(10), SearchResultsItems.footer)
        // The second list is always added, even when it is empty.
        v_2.a(grid, resultList.size, K3_2(resultList, 21), N0.t_2(ResultCellContent(resultList, header, onItemClick, onItemLongClick, selection, 3), true, -1929831603))
        // Always added last, so the inset follows every result.
        v_2.b(grid, "bottomInset", HeaderContent(11), N0.t_2(ItemPaddingContent(bottomInset), true, 987437359))
    }
}
