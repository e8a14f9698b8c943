/*
 * Composes a selectable surface as a single layout node. It builds one modifier chain: the
 * caller's modifier, a minimum interactive size, the surface colour, shape, border and shadow, and
 * selection handling with a ripple. It then emits the node with a box measure policy and runs
 * content inside it. Node creation, the property writes, content and end must run in that order,
 * because the composer attaches each update and each child to the node opened by startNode. When
 * the composer reports that nothing changed, the whole group is skipped.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambda

import androidx.compose.material3.MinimumInteractiveModifier
import app.anchored.ModifierExtensions
import app.box.BoxPolicies
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.interaction.MutableInteractionSource
import app.node.NodeOps
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.runtime.Composer
import app.runtime.Updater
import app.ui.Alignments
import androidx.compose.ui.Modifier
import app.ui.ModifierMaterializer
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.InternalComposeApi
import runtime.end
import runtime.shouldExecute
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.selection.selectable
import app.util.NodeKeys

/**
 * Composable body of a selectable surface: emits a box node whose modifier adds the minimum
 * interactive size, the surface styling and the selection handling, and places [content] inside.
 */
class SelectableContent(
    @JvmField val modifier: Modifier,
    @JvmField val shape: Shape,
    @JvmField val color: Long,
    @JvmField val elevation: Float,
    @JvmField val border: BorderStroke,
    @JvmField val selected: Boolean,
    @JvmField val selectionInteraction: MutableInteractionSource,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val sizeDp: Float,
    @JvmField val content: ComposableLambda
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Work is skipped only when the two low bits of changed equal exactly 2. So changed = 2
        // allows a skip, while 0 or 3 forces the body to run.
        val shouldRun = (changed and 3) != 2
        val skipBit = changed and 1
        if (composer.shouldExecute(skipBit, shouldRun)) {
            val interactive = MinimumInteractiveModifier
            val sized = modifier.then(interactive)
            val containerColor = SurfaceStyles.containerColor(color, elevation, composer)
            val density = composer.consume(LocalDensity)
            // Converts sizeDp with the current density to get the shadow size in pixels; 4 dp at
            // density 2.5 gives 10 px.
            val shadowPx = with(density) { sizeDp.dp.toPx() }
            val surfaced = SurfaceStyles.surface(sized, shape, containerColor, border, shadowPx)
            val ripple: IndicationNodeFactory = RippleFactory.create(0.0f, 7, 0L, false)
            val selectable = ModifierExtensions.wrap(
                surfaced.selectable(
                    selected, selectionInteraction, ripple, enabled, null, onClick
                )
            )
            val measurePolicy = BoxPolicies.measurePolicy(Alignments.base, true)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, selectable)
            val factory = NodeOps.create
            composer.startNode()
            // On first composition a new node is built from the factory. On recomposition the
            // existing node at this position is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
            Updater.set(composer, locals, NodeOps.setLocals)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written only on insert or when it differs from the remembered value,
            // which avoids a redundant update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeKeys.update(keyHash, composer, keyHash, setKeyHash)
            }
            Updater.set(composer, materialized, NodeOps.setModifier)
            // content runs while the node is open, so anything it emits becomes a child of this
            // box.
            content.invoke(composer, 0)
            composer.end(true)
        } else {
            // Keeps the previously composed output unchanged when execution is not needed.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
