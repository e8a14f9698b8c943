/*
 * Changes the panel mode of SessionViewModel2. Variant 0 toggles between PanelOpen and
 * PanelClosed, and any other variant always closes the panel.
 */
package app.ui

import app.chat.PanelClosed
import app.chat.PanelOpen

class PanelModeAction(
    private val viewModel: SessionViewModel2,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                if (viewModel.panelMode is PanelOpen) {
                    viewModel.panelMode = PanelClosed
                } else {
                    viewModel.panelMode = PanelOpen
                }
            }
            else -> {
                viewModel.panelMode = PanelClosed
            }
        }
    }
}
