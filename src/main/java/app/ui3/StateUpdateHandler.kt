package app.ui3

import B1.Z_2
import F0.g0_2
import W0.u_2
import W0.w_2
import Y0.v_2
import a1.d_2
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
        3 -> { d_2.P(arg as d_2, (state.value as v_2).a, 0L, 0L, 0.0f, null, 0, 126); Unit }
        4 -> { state.value = (arg as u_2 as w_2).isFocused; Unit }
        5 -> {
            state.value = (arg as String)
                .run { if (isNotEmpty() && this[0] == '#') this else "#${this}" }
            Unit
        }
        6 -> { BackgroundDrawer.updateColor(v_2.b(arg as Float, (state.value as v_2).a), state); Unit }
        else -> { state.value = arg as Boolean; Unit }
    }
}
