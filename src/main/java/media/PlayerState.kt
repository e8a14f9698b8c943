package media

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/** A media player's state: [index] is the item it plays. */
class PlayerState {
    val index = PlayerIndex()
}

class PlayerIndex {
    var value by mutableIntStateOf(0)
        private set

    fun update(index: Int) { value = index }
}
