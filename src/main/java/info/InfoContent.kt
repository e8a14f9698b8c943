package info

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/** The tab list's heading row: the selected tab's title. */
fun InfoContent(
    tabs: List<*>,
    selectedTab: MutableIntState,
    scope: CoroutineScope?,
    context: Context?,
    handler: SnapshotStateList<Any?>?,
    kind: Int,
): @Composable LazyItemScope.() -> Unit = {
    Text(tabs[selectedTab.intValue].toString(), Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
}
