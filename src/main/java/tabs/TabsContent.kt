package tabs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

/** The tab list's sticky header: one tab per entry of [tabs]; a tap selects it into [selectedTab]. */
fun TabsContent(tabs: List<*>, selectedTab: MutableIntState, groups: Map<*, *>?, kind: Int): @Composable LazyItemScope.(Int) -> Unit = {
    PrimaryTabRow(selectedTab.intValue) {
        tabs.forEachIndexed { index, tab ->
            Tab(selectedTab.intValue == index, { selectedTab.intValue = index }, text = { Text(tab.toString()) })
        }
    }
}
