package app.ui.compose

/** A channel's name and topic as edited on its settings screen. */
data class ChannelUiState(val name: String, val topic: String)
