package items

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import model.ListCallbacks

/** The row of entry [index] of the selected tab's [entries]. */
fun ItemContent(kind: Int, entries: List<*>, callbacks: ListCallbacks?): @Composable LazyItemScope.(Int) -> Unit = { index ->
    ListItem({ Text(entries[index].toString()) })
}
