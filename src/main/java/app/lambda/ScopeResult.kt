package app.lambda

import androidx.compose.ui.unit.Density

/** A [ScopeHolder] together with the density and the two blocks it was built with. */
class ScopeResult(
    val scope: ScopeHolder,
    val density: Density,
    val block: (Any?) -> Unit,
    val secondBlock: (Any?) -> Unit,
)
