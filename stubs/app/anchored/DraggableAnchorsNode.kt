// Stands in for material3's private DraggableAnchorsNode and DraggableAnchorsNodeV2 (the drag state and orientation their placement reads).
package app.anchored

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier

class DraggableAnchorsNode<T>(@JvmField val state: AnchoredDraggableState<T>, @JvmField val orientation: Orientation) : Modifier.Node()

class DraggableAnchorsNodeV2<T>(
    @JvmField val state: androidx.compose.foundation.gestures.AnchoredDraggableState<T>,
    @JvmField val orientation: Orientation
) : Modifier.Node()
