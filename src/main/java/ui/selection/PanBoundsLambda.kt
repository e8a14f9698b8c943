package ui.selection

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/**
 * Lambdas over a zoom's bounds; kind 0 keeps the content's top-left corner (viewport pixels at the zoom's scale)
 * where the content, placed at [bounds], covers the viewport.
 */
class PanBoundsLambda(
    private val state: ZoomState,
    private val bounds: Rect,
    private val selection: ZoomSelection,
    private val kind: Int,
) : (Offset) -> Offset {
    override fun invoke(topLeft: Offset): Offset = state.coerce(topLeft, bounds, selection.scale)
}
