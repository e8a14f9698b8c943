@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambda

import androidx.compose.material3.MinimumInteractiveModifier
import app.anchored.ModifierExtensions
import app.box.BoxPolicies
import app.composable.ComposableContent
import app.foundation.Border
import app.graphics.Shape
import app.interaction.InteractionSource
import app.node.NodeOps
import app.platform.CompositionLocals
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.runtime.Updater
import app.ui.Alignments
import app.ui.Modifier
import app.ui.ModifierMaterializer
import app.unit.Density
import androidx.compose.runtime.InternalComposeApi
import app.runtime.currentLocals
import app.runtime.end
import app.runtime.shouldExecute
import app.unit.toPx
import androidx.compose.material3.c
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
    @JvmField val border: Border,
    @JvmField val selected: Boolean,
    @JvmField val selectionInteraction: InteractionSource,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val sizeDp: Float,
    @JvmField val content: ComposableContent
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // When the low two bits of changed equal 2, the composer may skip this body. For example,
        // changed = 6 gives 6 and 3 = 2, so it may skip, while changed = 0 always runs.
        val shouldRun = (changed and 3) != 2
        val skipBit = changed and 1
        val impl = composer as ComposerImpl
        if (impl.shouldExecute(skipBit, shouldRun)) {
            val interactive = MinimumInteractiveModifier.c
            // The minimum interactive size is applied first, so the surface styling and the
            // selectable area cover the enlarged bounds.
            val sized = modifier.then(interactive)
            val containerColor = SurfaceStyles.containerColor(color, elevation, impl)
            val density = impl.consume(CompositionLocals.localDensity)
            // The elevation in dp is converted with the current density. For example, 4 dp at
            // density 2.5 gives a 10 px shadow.
            val shadowPx = (density as Density).toPx(sizeDp)
            val surfaced = SurfaceStyles.surface(sized, shape, containerColor, border, shadowPx)
            val ripple: androidx.compose.material3.e_2 = RippleFactory.create(0.0f, 7, 0L, false)
            val selectable = ModifierExtensions.wrap(
                androidx.compose.foundation.selection.b_2.a(
                    surfaced, selected, selectionInteraction, ripple, enabled, null, onClick
                )
            )
            val measurePolicy = BoxPolicies.measurePolicy(Alignments.base, true)
            val keyHash = impl.compoundKeyHash
            val locals = impl.currentLocals()
            val materialized = ModifierMaterializer.materialize(impl, selectable)
            val factory = NodeOps.create
            impl.startNode()
            // On first composition a node is created from the factory. On recomposition the
            // existing node is reused instead.
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Updater.set(impl, measurePolicy, NodeOps.setMeasurePolicy)
            Updater.set(impl, locals, NodeOps.setLocals)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                NodeKeys.update(keyHash, impl, keyHash, setKeyHash)
            }
            Updater.set(impl, materialized, NodeOps.setModifier)
            // Content is composed between startNode and end(true), so its nodes become children of
            // this box. The 0 passes no changed bits.
            content.invoke(impl, 0)
            impl.end(true)
        } else {
            // The skipped group keeps the node and content from the previous composition.
            impl.skipToGroupEnd()
        }
        return Unit
    }
}
