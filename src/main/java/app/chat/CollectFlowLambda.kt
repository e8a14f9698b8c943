/*
 * Watches a colour state as a snapshot flow and passes each value that differs from the one before
 * it to a ReloadLambda for the view model.
 */
package app.chat

import app.lambda.ColourUpdate
import app.lambda.ReloadLambda
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope

class CollectFlowLambda(
    private val colourState: State<*>,
    private val viewModel: ChannelScreenViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        snapshotFlow(ColourUpdate(colourState, 6)).distinctUntilChanged().collect(ReloadLambda(viewModel, 7))
    }
}
