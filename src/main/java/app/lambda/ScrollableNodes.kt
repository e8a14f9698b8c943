package app.lambda

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue

/** Scroll position of a scrollable node; TaggedLambda tags 0 and 1 add each scroll delta to it. */
class NodeScrollState(initial: Float = 0f) {
    val offset = ScrollOffset(initial)
}

class ScrollOffset(initial: Float) {
    var current by mutableFloatStateOf(initial)
        private set

    fun update(value: Float) { current = value }
}

class ScrollableNode(val scrollState: NodeScrollState)

class ScrollableElementNode(val scrollState: NodeScrollState)
