package app.chat

import app.lambda.ColourUpdate
import app.lambda.ReloadLambda
import androidx.compose.runtime.snapshotFlow
import F0.i1_2
import fb.m_2
import kotlinx.coroutines.CoroutineScope

class CollectFlowLambda(
    private val colourState: i1_2,
    private val viewModel: ChannelScreenViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Collect suspends until the flow completes or this coroutine is cancelled.
        m_2.h(snapshotFlow(ColourUpdate(colourState, 6))).collect(ReloadLambda(viewModel, 7))
    }
}
