package app.chat

/** The composer's panel: none, or one of its two panels. */
sealed class PanelState {
    object Idle : PanelState()

    companion object {
        val PanelOpen get() = app.chat.PanelOpen
        val PanelClosed get() = app.chat.PanelClosed
        val initial: PanelState get() = Idle
    }
}

object PanelOpen : PanelState()

object PanelClosed : PanelState()
