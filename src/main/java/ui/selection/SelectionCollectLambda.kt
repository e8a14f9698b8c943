package ui.selection

/**
 * Detección de toques sobre [SelectionState] dentro del bloque de entrada de punteros.
 */
class SelectionCollectLambda(
    private val state: SelectionState,
    private val startHandle: F0.g0_2<Any?>,
    private val endHandle: F0.g0_2<Any?>
) : suspend (k1.x_2) -> Unit {
    override suspend fun invoke(pointerEvents: k1.x_2) {
        // The cast is unchecked, and kind 0 must accept the scope and the offset as its two
        // arguments. The offset callback does nothing and the third slot stays null.
        @Suppress("UNCHECKED_CAST")
        d0.k2_2.f(
            pointerEvents,
            NoOpOffsetLambda,
            null,
            SelectionSuspendLambda(0, state) as suspend d0.Z0_2.(X0.b_2) -> Unit,
            D7.c_2(4, startHandle, endHandle)
        )
    }
}
