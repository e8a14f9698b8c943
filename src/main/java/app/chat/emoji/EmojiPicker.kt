/*
 * Shows a searchable emoji grid with a scrollable row of category tabs, and the two stay in step
 * through one grid state. The index is loaded once, and two lists are derived from it: category
 * positions and the flattened emoji list. Changing the query starts an effect that refills the
 * results and moves the grid to its top. The category under the grid is derived from the grid
 * state, and a second effect keyed on it scrolls the tab row. Tapping a tab launches a grid scroll
 * to that category's first emoji.
 */
package app.chat.emoji

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.R
import app.emoji.EmojiFilter
import app.emoji.EmojiIndex
import app.ui3.DispatchingAction
import app.ui3.ScrollToSelectionLambda
import app.ui3.SearchResultsGridContent
import app.ui3.StateUpdateHandler
import kotlinx.coroutines.launch

/**
 * The emoji picker: a search field (StateUpdateHandler 1; Clear is DispatchingAction 0), a row of the categories, each
 * under its first emoji, which follows the grid (DispatchingAction 1, ScrollToSelectionLambda) and scrolls it to a tapped
 * category, and the grid (SearchResultsGridContent: the search's results, then every emoji, each in the chosen skin tone
 * through StateUpdateHandler 0). A tap hands the emoji to [onSelect].
 */
@Composable
fun emojiPicker(onSelect: (String) -> Unit) {
    // The index is remembered with no key, so it is loaded once while the picker stays in
    // composition.
    val context = LocalContext.current
    val index = remember { EmojiIndex.load(context) }
    val positions = remember(index) { index.positions() }
    // The sections are flattened in map order, so all.indexOf(first) gives a category's offset in
    // the full list.
    val all = remember(index) { index.sections.values.flatten() }
    // These states are typed Any? so that StateUpdateHandler can take them; query is cast back to
    // String wherever it is read.
    val query = remember { mutableStateOf<Any?>("") }
    val filter = remember { mutableStateOf<Any?>(EmojiFilter.Default) }
    // The results are kept in a snapshot list, so the grid recomposes when the effect refills it.
    val results = remember { mutableStateListOf<Any?>() }
    val grid = rememberLazyGridState()
    // A new search shows its results from the top.
    LaunchedEffect(query.value) { results.clear(); results.addAll(index.search(query.value as String)); grid.scrollToItem(0) }
    val tabs = rememberScrollState()
    // This is remembered without keys, so it keeps the grid and positions from the first
    // composition. A derived state only notifies readers when its computed value changes.
    val selected = remember { derivedStateOf { DispatchingAction(1, grid, positions)() } }
    val view = LocalView.current
    // Keyed on the selected category, this effect cancels and restarts only when the category
    // changes, not on every scroll frame.
    LaunchedEffect(selected.value) { ScrollToSelectionLambda(positions, view, selected, tabs)(this) }
    // This scope is tied to the picker and is cancelled when the picker leaves composition.
    val scope = rememberCoroutineScope()
    val focus = LocalFocusManager.current
    // The tapped item passes through StateUpdateHandler before onSelect is called. A result that
    // is not a String throws ClassCastException.
    val pick: (Any?) -> Unit = { onSelect(StateUpdateHandler(index, filter)(it) as String) }
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the field all the width that the Clear button does not use.
            TextField(query.value as String, { StateUpdateHandler(query, 1)(it) }, Modifier.weight(1f), singleLine = true)
            TextButton({ DispatchingAction(0, focus, query)() }) { Text(stringResource(R.string.clear)) }
        }
        Row(Modifier.horizontalScroll(tabs)) {
            for (key in positions.keys) {
                // getValue throws if a position key has no section, and first() throws on an empty
                // section.
                val first = index.sections.getValue(key).first()
                val shade = if (key == selected.value) MaterialTheme.colorScheme.primaryContainer else Color.Transparent
                Text(first.emoji, Modifier.width(41.dp).background(shade).padding(vertical = 6.dp).clickable {
                    // When there are results, the target index adds results.size + 2. For example,
                    // 5 results and a first emoji at 120 in all give 127. With no results, the
                    // target is the index in all.
                    scope.launch { grid.scrollToItem(all.indexOf(first) + if (results.isEmpty()) 0 else results.size + 2) }
                }, fontSize = 20.sp, textAlign = TextAlign.Center)
            }
        }
        // Adaptive(44.dp) fits as many columns as allow each one at least 44dp.
        LazyVerticalGrid(GridCells.Adaptive(44.dp), Modifier.fillMaxWidth(), grid) { SearchResultsGridContent(results, all, index, pick, pick, filter, 8f)(this) }
    }
}
