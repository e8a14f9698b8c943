/*
 * Runs a no-argument screen action on the channel view model, chosen by the integer kind given at
 * construction. Most kinds clear the error screen and input text or return the panel to Idle. Kind
 * 2 launches ClearChatLambda in the view model's scope, kind 4 returns a Boolean, and kind 7 and
 * the fallback branch toggle the panel.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ActionHandler(
    private val viewModel: ChannelScreenViewModel,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            viewModel.errorScreen.value = null
            viewModel.setInputText("", true)
            Unit
        }
        1 -> {
            viewModel.setPanel(PanelState.Idle)
            Unit
        }
        2 -> {
            viewModel.viewModelScope.launch(block = ClearChatLambda(viewModel))
            Unit
        }
        3 -> {
            viewModel.errorScreen.value = null
            viewModel.setInputText("", true)
            Unit
        }
        // True only while the count is below 500: 499 gives true, 500 gives false.
        4 -> viewModel.draftCounter.count() < 500
        5 -> {
            viewModel.setPanel(PanelState.Idle)
            Unit
        }
        6 -> {
            viewModel.setPanel(PanelState.Idle)
            Unit
        }
        7 -> {
            // currentPanel is read on every toggle; only its result being PanelClosed sends
            // the panel back to Idle.
            if (viewModel.currentPanel() == PanelState.PanelClosed) {
                viewModel.setPanel(PanelState.Idle)
            } else {
                viewModel.setPanel(PanelState.PanelClosed)
            }
            Unit
        }
        8 -> {
            viewModel.setPanel(PanelState.Idle)
            Unit
        }
        else -> {
            // Any kind outside 0 to 8 lands here; any current state other than PanelOpen,
            // PanelClosed included, opens the panel.
            if (viewModel.currentPanel() == PanelState.PanelOpen) {
                viewModel.setPanel(PanelState.Idle)
            } else {
                viewModel.setPanel(PanelState.PanelOpen)
            }
            Unit
        }
    }
}
