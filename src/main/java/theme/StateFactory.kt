package theme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Makes a screen's saveable state; 17 and 4: the selected tab of NavGraphScreen and of the top-level host, starting at the first. */
class StateFactory(val kind: Int) : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> = mutableStateOf(0)
}
