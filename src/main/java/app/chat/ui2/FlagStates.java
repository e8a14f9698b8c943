package app.chat.ui2;

import androidx.compose.runtime.MutableState;

/**
 * Setter of a Boolean held by a MutableState, as written for a `var flag by mutableStateOf(false)`.
 */
public final class FlagStates {
    private FlagStates() {
    }

    public static void set(MutableState state, boolean value) {
        state.setValue(value);
    }
}
