package app.ui3

import androidx.compose.ui.text.TextLayoutResult as Z_2
import androidx.compose.runtime.MutableState as g0_2
import androidx.compose.ui.focus.FocusState as u_2
import androidx.compose.ui.focus.FocusState as w_2
import androidx.compose.ui.graphics.Color as v_2
import androidx.compose.ui.graphics.drawscope.DrawScope as d_2
import app.chat.ui2.BackgroundDrawer
import app.emoji.EmojiEntry
import app.emoji.EmojiFilter
import app.emoji.EmojiIndex

// Applies the argument to [state] in the way selected by [kind].
class StateUpdateHandler(val state: g0_2<Any?>, val kind: Int) : (Any?) -> Any? {
    // The index is not used; this form always selects the lookup handler.
    constructor(index: EmojiIndex, state: g0_2<Any?>) : this(state, 0)

    override fun invoke(arg: Any?): Any? = when (kind) {
        // Reads the current filter on each call, so later filter changes take effect.
        0 -> EmojiIndex.lookup(arg as EmojiEntry, state.value as EmojiFilter)
        1 -> { state.value = arg as String; Unit }
        2 -> { state.value = arg as Z_2; Unit }
        3 -> { (arg as d_2).drawRect(state.value as v_2); Unit }
        4 -> { state.value = (arg as u_2 as w_2).isFocused; Unit }
        5 -> {
            state.value = (arg as String)
                .run { if (isNotEmpty() && this[0] == '#') this else "#${this}" }
            Unit
        }
        6 -> { BackgroundDrawer.updateColor((state.value as v_2).copy(alpha = arg as Float), state); Unit }
        else -> { state.value = arg as Boolean; Unit }
    }
}
