package A0

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState

/** Composable lambdas over a tab list; kind 26 draws one tab per entry, labelled from labels, selecting on click. */
class TabsLambda private constructor(private val body: @Composable () -> Unit) : Function2<Composer, Int, Unit> {
    constructor(tabs: List<*>, selectedTab: MutableIntState, labels: Map<*, *>, kind: Int) : this({
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = selectedTab.intValue == index,
                onClick = { selectedTab.intValue = index },
                text = { Text((labels[tab] ?: tab).toString()) }
            )
        }
    })

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (body as (Composer, Int) -> Unit)(composer, changed)
}
