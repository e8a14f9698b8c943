package app.events

import kotlinx.coroutines.flow.MutableSharedFlow

/** Events the screens send to whoever listens (a text to save, a text to send). */
object UiEvents {
    val events = MutableSharedFlow<Any>()
}

/** Asks for [text] to be saved. */
data class SaveTextEvent(val text: String)

/** Asks for [text] to be sent. */
data class SendTextEvent(val text: String)
