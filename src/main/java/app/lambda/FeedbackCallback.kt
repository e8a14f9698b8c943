/*
 * Lets the user step a count held in [state] down and up with two buttons around its text. The
 * composable body is kept as a property and invoked through the (Composer, Int) shape that
 * compiled composables take.
 */
package app.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The notifications screen's body (kind 9): how many notifications to keep, stepped down and up. */
class FeedbackCallback(val state: MutableIntState, val kind: Int) : Function2<Composer, Int, Unit> {
    private val body: @Composable () -> Unit = {
        Row(Modifier.padding(16.dp), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
            // The count stops at 0: at 0 the minus button does nothing, so the count never goes
            // negative.
            Button(onClick = { if (state.intValue > 0) state.intValue-- }) { Text("−") }
            Text("${state.intValue} notifications")
            Button(onClick = { state.intValue++ }) { Text("+") }
        }
    }

    /**
     * The cast relies on a compiled composable lambda taking the composer and the change flags as
     * its two arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (body as (Composer, Int) -> Unit)(composer, changed)
}
