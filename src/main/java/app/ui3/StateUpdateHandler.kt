/*
 * One-argument callback whose integer kind picks how the argument reaches the shared state. Most
 * kinds cast the argument and store it. Kind 0 runs an emoji lookup against the state's filter,
 * kind 3 draws a rectangle in the state's color, and kind 6 passes the state's color, with the
 * argument as alpha, to the background drawer.
 */
package app.ui3

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.chat.ui2.BackgroundDrawer
import app.emoji.EmojiEntry
import app.emoji.EmojiFilter
import app.emoji.EmojiIndex

// Applies the argument to [state] in the way selected by [kind].
class StateUpdateHandler(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Any? {
    // The index is not used; this form always selects the lookup handler.
    constructor(index: EmojiIndex, state: MutableState<Any?>) : this(state, 0)

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> EmojiIndex.lookup(arg as EmojiEntry, state.value as EmojiFilter)
        1 -> { state.value = arg as String; Unit }
        2 -> { state.value = arg as TextLayoutResult; Unit }
        3 -> { (arg as DrawScope).drawRect(state.value as Color); Unit }
        4 -> { state.value = (arg as FocusState).isFocused; Unit }
        5 -> {
            state.value = (arg as String)
                .run { if (isNotEmpty() && this[0] == '#') this else "#${this}" }
            Unit
        }
        6 -> { BackgroundDrawer.updateColor((state.value as Color).copy(alpha = arg as Float), state); Unit }
        else -> { state.value = arg as Boolean; Unit }
    }
}
