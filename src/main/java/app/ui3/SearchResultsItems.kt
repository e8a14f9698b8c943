package app.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The items around the emoji search results: a heading before them and a divider after them. */
object SearchResultsItems {
    val header: @Composable LazyGridItemScope.() -> Unit = {
        Text("Search results", Modifier.padding(8.dp), style = MaterialTheme.typography.labelLarge)
    }
    val footer: @Composable LazyGridItemScope.() -> Unit = {
        HorizontalDivider(Modifier.padding(vertical = 8.dp))
    }
}
