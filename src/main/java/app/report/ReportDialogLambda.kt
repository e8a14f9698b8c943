/*
 * Turns one shared zero-argument action into Compose content, choosing among twenty-one bodies by
 * the integer kind fixed at construction. invoke treats its first argument as the Composer and, in
 * most kinds, its second as the changed-flags Int, so callers must pass those types or the casts
 * throw ClassCastException. Kinds 0, 3, 14, 19 and 20 hand action straight to a named composable.
 * Kinds 1, 2, 4–13 and 15 cache a ReportActionLambda around action in the composer's remembered
 * slot and pass it to w5_2.s or w5_2.h. Kinds 16–18 emit a layout node by hand around a clickable,
 * weighted modifier chain, and any other kind passes action to w5_2.s unwrapped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.report

import androidx.compose.material3.LocalContentColor
import A0.W2_2
import androidx.compose.material3.Shapes
import androidx.compose.material3.LocalShapes
import A0.i8_2
import A0.w5_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.ui.Alignment
import app.chat.DialogHelpers
import app.chat.ui2.ReportActionLambda
import app.chat.ui2.ReportScreenContent
import app.navigation2.NavComposables
import app.screens.ScreenComposables
import app.ui.ComposeHelpers
import app.ui.Dialogs
import app.ui.chat.ChatComposables
import androidx.compose.foundation.layout.Arrangement
import h0.u0_2
import app.ui.chat.O5_2
import app.ui.chat.T5_2
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.ui.node.ComposeUiNode
import runtime.shouldExecute
import runtime.end
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * Composable content lambdas sharing one callback, selected by [kind].
 */
class ReportDialogLambda(
    @JvmField val action: Function0<*>,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    // The middle argument is not used.
    constructor(action: Function0<*>, unusedFlag: Int, kind: Int) : this(action, kind)

    /**
     * Dispatches once per call on kind. In the branches that do not delegate, the same
     * cast-flags-then-shouldExecute guard decides whether the body runs or the whole group is
     * skipped. Because kind and action are fixed fields, one instance always takes the same
     * branch, and only the composer state differs between passes.
     */
    override fun invoke(
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        // kind is read on every call rather than resolved at construction, so adding a kind means
        // adding a case here. Values not matched below, including negatives and anything above 20,
        // reach the else branch.
        when (kind) {
            0 -> {
                // Kind 0 and the other delegating kinds (3, 14, 19, 20) never read changedArg and
                // pass F0.b_2.v(1) or F0.b_2.v(7) as the third argument instead. This code does no
                // skipping of its own for them.
                ReportCancelBlock(action, composerArg as Composer, F0.b_2.v(1))
            }
            1 -> {
                val composer = composerArg as Composer
                // Only the low two bits of flags are read. For example, flags = 2 gives shouldExecute(0,
                // false), while flags = 3 gives shouldExecute(1, true) and flags = 0 gives shouldExecute(0, true).
                val flags = changedArg as Int
                // Skips the body when the composer reports no changes.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Copied into a local so that the reference checked by changed() is the same
                    // one captured by the new wrapper.
                    val callback = action
                    // Composer.changed compares callback with the value stored at the current slot
                    // and records it, so it must run on every executed pass, in the same order as
                    // rememberedValue below. Making it conditional would shift the slot positions
                    // read afterwards.
                    val changed = composer.changed(callback)
                    // Reads the next remembered slot. On the first composition this returns
                    // Composer.Empty, which forces the wrapper to be built.
                    var remembered = composer.rememberedValue()
                    // The wrapper around callback is rebuilt only when callback differs from the
                    // last one seen or the slot still holds Composer.Empty. Every other pass reuses the
                    // stored instance, so the button is not handed a fresh function on each pass.
                    if (changed || remembered == Composer.Empty) {
                        // The second argument to ReportActionLambda differs per kind (10 here, 9 in kind 2, 12
                        // in kind 4). Copying a branch without changing it reuses another kind's
                        // wrapper.
                        remembered = ReportActionLambda(callback, 10)
                        // Stores the wrapper in the slot just read, so the next pass's
                        // rememberedValue returns this same instance.
                        composer.updateRememberedValue(remembered)
                    }
                    // The cast back to Function0 only succeeds because ReportActionLambda is one.
                    // Untagged kinds like this one pass a null modifier together with 805306368
                    // and 510.
                    w5_2.s(remembered as Function0<*>, null, false, null, null, null, Dialogs.okButtonContent, composer, 805306368, 510)
                } else {
                    // Taken when the guard rejects the pass. The composer jumps past this group,
                    // so the previously emitted content and its remembered wrapper stay as they
                    // were, and action is not read.
                    composer.skipToGroupEnd()
                }
            }
            // Same flow as kind 1, with a different wrapper argument and
            // Dialogs.secondaryButtonContent as the content.
            2 -> {
                val composer = composerArg as Composer
                val flags = changedArg as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val callback = action
                    val changed = composer.changed(callback)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered == Composer.Empty) {
                        remembered = ReportActionLambda(callback, 9)
                        composer.updateRememberedValue(remembered)
                    }
                    w5_2.s(remembered as Function0<*>, null, false, null, null, null, Dialogs.secondaryButtonContent, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                // Delegates to Dialogs.DialogContent with action and the composer, and changedArg
                // is not read.
                Dialogs.DialogContent(action, composerArg as Composer, F0.b_2.v(1))
            }
            // Kind 4 follows the cached-wrapper flow but calls w5_2.h instead of w5_2.s. That call
            // takes one argument fewer here and receives DialogHelpers.iconButtonContent with the
            // constants 1572864 and 62.
            4 -> {
                val composer = composerArg as Composer
                val flags = changedArg as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val callback = action
                    val changed = composer.changed(callback)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered == Composer.Empty) {
                        remembered = ReportActionLambda(callback, 12)
                        composer.updateRememberedValue(remembered)
                    }
                    w5_2.h(remembered as Function0<*>, null, false, null, null, DialogHelpers.iconButtonContent, composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kinds 5 to 13 differ only in the wrapper argument, the test tag and the
            // ReportScreenContent entry. Tags repeat across kinds: report_cancel in 5, 8 and 11,
            // report_error_ok in 7, 10 and 13, report_block_no in 6 and 12. A tag alone therefore
            // does not tell which kind produced a node.
            5 -> {
                val composer = composerArg as Composer
                val flags = changedArg as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val callback = action
                    val changed = composer.changed(callback)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered == Composer.Empty) {
                        remembered = ReportActionLambda(callback, 21)
                        composer.updateRememberedValue(remembered)
                    }
                    // A Modifier.testTag in the second position comes with 805306416 and 508
                    // instead of 805306368 and 510. Every tagged branch in this file uses that
                    // pair.
                    w5_2.s(
                        remembered as Function0<*>, Modifier.testTag("report_cancel"), false, null,
                        null, null, ReportScreenContent.cancelContent, composer, 805306416, 508,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 6 tags report_block_no with blockNoContent, and kind 12 reuses the same tag
            // with secondBlockNoContent.
            6 -> {
                val composer = composerArg as Composer
                val flags = changedArg as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val callback = action
                    val changed = composer.changed(callback)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered == Composer.Empty) {
                        remembered = ReportActionLambda(callback, 20)
                        composer.updateRememberedValue(remembered)
                    }
                    w5_2.s(
                        remembered as Function0<*>, Modifier.testTag("report_block_no"), false,
                        null, null, null, ReportScreenContent.blockNoContent, composer, 805306416, 508,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = composerArg as Composer
                val flags = changedArg as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val callback = action
                    val changed = composer.changed(callback)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered == Composer.Empty) {
                        remembered = ReportActionLambda(callback, 19)
                        composer.updateRememberedValue(remembered)
                    }
                    w5_2.s(
                        remembered as Function0<*>, Modifier.testTag("report_error_ok"), false,
                        null, null, null, ReportScreenContent.errorOkContent, composer, 805306416, 508,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = composerArg as Composer
                val flags = changedArg as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val callback = action
                    val changed = composer.changed(callback)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered == Composer.Empty) {
                        remembered = ReportActionLambda(callback, 25)
                        composer.updateRememberedValue(remembered)
                    }
                    w5_2.s(
                        remembered as Function0<*>, Modifier.testTag("report_cancel"), false, null,
                        null, null, ReportScreenContent.secondCancelContent, composer, 805306416, 508,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 9 is the only kind tagged report_close.
            9 -> {
                val composer = composerArg as Composer
                val flags = changedArg as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val callback = action
                    val changed = composer.changed(callback)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered == Composer.Empty) {
                        remembered = ReportActionLambda(callback, 26)
                        composer.updateRememberedValue(remembered)
                    }
                    w5_2.s(
                        remembered as Function0<*>, Modifier.testTag("report_close"), false, null,
                        null, null, ReportScreenContent.closeContent, composer, 805306416, 508,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = composerArg as Composer
                val flags = changedArg as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val callback = action
                    val changed = composer.changed(callback)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered == Composer.Empty) {
                        remembered = ReportActionLambda(callback, 27)
                        composer.updateRememberedValue(remembered)
                    }
                    w5_2.s(
                        remembered as Function0<*>, Modifier.testTag("report_error_ok"), false,
                        null, null, null, ReportScreenContent.secondErrorOkContent, composer, 805306416, 508,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val composer = composerArg as Composer
                val flags = changedArg as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val callback = action
                    val changed = composer.changed(callback)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered == Composer.Empty) {
                        // Kinds 11, 13 and 15 build the same wrapper. The second argument (0, 1, 11)
                        // selects the behaviour, so it must
                        // stay distinct per kind.
                        remembered = ReportActionLambda(callback, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    w5_2.s(
                        remembered as Function0<*>, Modifier.testTag("report_cancel"), false, null,
                        null, null, ReportScreenContent.thirdCancelContent, composer, 805306416, 508,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val composer = composerArg as Composer
                val flags = changedArg as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val callback = action
                    val changed = composer.changed(callback)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered == Composer.Empty) {
                        remembered = ReportActionLambda(callback, 29)
                        composer.updateRememberedValue(remembered)
                    }
                    w5_2.s(
                        remembered as Function0<*>, Modifier.testTag("report_block_no"), false,
                        null, null, null, ReportScreenContent.secondBlockNoContent, composer, 805306416, 508,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val composer = composerArg as Composer
                val flags = changedArg as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val callback = action
                    val changed = composer.changed(callback)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered == Composer.Empty) {
                        remembered = ReportActionLambda(callback, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    w5_2.s(
                        remembered as Function0<*>, Modifier.testTag("report_error_ok"), false,
                        null, null, null, ReportScreenContent.thirdErrorOkContent, composer, 805306416, 508,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                // Delegates to NavComposables.ContinueButton. Like kinds 0 and 3, it passes
                // F0.b_2.v(1) and never reads changedArg.
                NavComposables.ContinueButton(action, composerArg as Composer, F0.b_2.v(1))
            }
            // Kind 15 caches its wrapper like kind 1 but hands over ChatComposables.buttonContent,
            // with no modifier and the untagged constants.
            15 -> {
                val composer = composerArg as Composer
                val flags = changedArg as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val callback = action
                    val changed = composer.changed(callback)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered == Composer.Empty) {
                        remembered = ReportActionLambda(callback, 11)
                        composer.updateRememberedValue(remembered)
                    }
                    w5_2.s(remembered as Function0<*>, null, false, null, null, null, ChatComposables.buttonContent, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kinds 16, 17 and 18 share one layout. Each emits a full-width, weighted, clipped,
            // clickable node with 8 dp inner padding, then makes the W2_2.a and i8_2.b calls
            // before closing it. They differ in weight (1.0, 0.33, 0.66), in decoration and in the
            // ids passed to O5_2.a and T5_2.e.
            16 -> {
                val composer = composerArg as Composer
                val flags = changedArg as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val verticalCenter = Arrangement.Center
                    val modifier = Modifier
                    val fullWidth = modifier.fillMaxWidth(1.0f)
                    // LayoutWeightElement needs a positive weight. This check throws
                    // IllegalArgumentException for zero or a negative value, so changing the
                    // literal to 0f would fail at composition.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Order matters in this chain. clip comes before clickable and background, so
                    // the ripple and the secondaryContainer fill are both cut to the medium shape
                    // even though the background itself uses RectangleShape.
                    // coerceAtMost(Float.MAX_VALUE) caps the weight, and the true argument makes
                    // the node fill its weighted share.
                    val background = fullWidth.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
                        .clip((composer.consume(LocalShapes) as Shapes).medium)
                        .clickable { action() }
                        .background((composer.consume(LocalColorScheme) as ColorScheme).secondaryContainer, RectangleShape)
                    // One 8f value sets both the padding inside the filled area and the label's
                    // horizontal padding, so changing it moves both.
                    val padding = 8f
                    val padded = background.padding(padding.dp)
                    // u0_2.a receives the arrangement, the vertical alignment, the composer and
                    // 54. Its result is what the node stores through SetMeasurePolicy below.
                    val rowPolicy = u0_2.a(verticalCenter, Alignment.CenterVertically, composer, 54)
                    // Both values are read before the node is opened, so they reflect this call
                    // site's position and the composition locals in scope here.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    // The finished modifier chain goes through R0.a_2.c with the composer.
                    // SetModifier receives that result, not padded itself.
                    val materialized = R0.a_2.c(composer, padded)
                    // The constructor is used only while the composer is inserting. On
                    // recomposition the existing node is kept.
                    val factory = ComposeUiNode.Constructor
                    // This opens the row node. It must be matched by composer.end(true) below, and
                    // no return may come in between.
                    composer.startReusableNode()
                    // When composer.inserting is set, a new node is built from factory. Otherwise the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // These updates apply to the node opened above, so they must come after
                    // createNode or useNode and before end(true).
                    F0.b_2.q(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    F0.b_2.q(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insert or when the stored value differs. For
                    // example, on a recomposition where compoundKeyHash equals the remembered
                    // value, no write happens.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    // The modifier is applied last, after the measure policy, the locals and the
                    // key hash.
                    F0.b_2.q(composer, materialized, ComposeUiNode.SetModifier)
                    // W2_2.a receives the result of O5_2.a and the composer. Kinds 17 and 18 make
                    // the same call and differ only in the first argument to O5_2.a.
                    W2_2.a(O5_2.a(2131231146, 6, composer), null, null, 0L, composer, 48, 12)
                    // T5_2.e produces the value used as label, and each of kinds 16–18 passes its
                    // own id here.
                    val label = T5_2.e(composer, 2131951920)
                    // The label gets FontWeight.Medium and horizontal padding from the same 8f
                    // value. Every other argument is identical across kinds 16–18.
                    i8_2.b(
                        label, modifier.padding(horizontal = padding.dp), 0L, null, 0L, null, FontWeight.Medium, null,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 1572912, 0, 262076,
                    )
                    // This closes the node opened by composer.startReusableNode().
                    composer.end(true)
                } else {
                    // When the body is skipped, no node is opened, so there is no end(true) to
                    // balance.
                    composer.skipToGroupEnd()
                }
            }
            // Kind 17 uses weight 0.33f and an outline instead of a fill. If kinds 17 and 18 share
            // one weighted parent, the leftover width splits 0.33 to 0.66, giving kind 18 about
            // twice kind 17's share.
            17 -> {
                val composer = composerArg as Composer
                val flags = changedArg as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val verticalCenter = Arrangement.Center
                    val modifier = Modifier
                    val fullWidth = modifier.fillMaxWidth(1.0f)
                    if (!(0.33f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    val weighted = fullWidth.then(LayoutWeightElement(0.33f.coerceAtMost(Float.MAX_VALUE), true))
                    // LocalShapes is read twice from this local, once for the clip and once for
                    // the border. Both therefore use the same medium shape, and the outline
                    // follows the clipped corners.
                    val shapes = LocalShapes
                    val clickable = weighted.clip((composer.consume(shapes) as Shapes).medium).clickable { action() }
                    // Kind 17 draws a 1f outline in LocalContentColor instead of the container
                    // fill used by kinds 16 and 18.
                    val borderBrush = SolidColor(composer.consume(LocalContentColor) as Color)
                    val shape = (composer.consume(shapes) as Shapes).medium
                    // The border is added after clickable and before padding, so it sits at the
                    // outer edge of the clipped area and the 8 dp padding stays inside it.
                    val bordered = clickable.then(BorderModifierNodeElement(1f, borderBrush, shape))
                    val padding = 8f
                    val padded = bordered.padding(padding.dp)
                    val rowPolicy = u0_2.a(verticalCenter, Alignment.CenterVertically, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = R0.a_2.c(composer, padded)
                    val factory = ComposeUiNode.Constructor
                    // Same node sequence as kind 16. This open is matched by the end(true) at the
                    // close of this branch.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    F0.b_2.q(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    F0.b_2.q(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    F0.b_2.q(composer, materialized, ComposeUiNode.SetModifier)
                    // O5_2.a and T5_2.e receive ids that differ from kinds 16 and 18, and the
                    // surrounding calls are unchanged.
                    W2_2.a(O5_2.a(2131231070, 6, composer), null, null, 0L, composer, 48, 12)
                    val label = T5_2.e(composer, 2131951919)
                    i8_2.b(
                        label, modifier.padding(horizontal = padding.dp), 0L, null, 0L, null, FontWeight.Medium, null,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 1572912, 0, 262076,
                    )
                    // Closes the node opened by startReusableNode in this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 18 matches kind 16 except for weight 0.66f and the tertiaryContainer fill.
            18 -> {
                val composer = composerArg as Composer
                val flags = changedArg as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val verticalCenter = Arrangement.Center
                    val modifier = Modifier
                    val fullWidth = modifier.fillMaxWidth(1.0f)
                    if (!(0.66f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    val background = fullWidth.then(LayoutWeightElement(0.66f.coerceAtMost(Float.MAX_VALUE), true))
                        .clip((composer.consume(LocalShapes) as Shapes).medium)
                        .clickable { action() }
                        .background((composer.consume(LocalColorScheme) as ColorScheme).tertiaryContainer, RectangleShape)
                    val padding = 8f
                    val padded = background.padding(padding.dp)
                    val rowPolicy = u0_2.a(verticalCenter, Alignment.CenterVertically, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = R0.a_2.c(composer, padded)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    F0.b_2.q(composer, rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    F0.b_2.q(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    F0.b_2.q(composer, materialized, ComposeUiNode.SetModifier)
                    // Only the ids given to O5_2.a and T5_2.e set this kind's content apart from
                    // kind 16.
                    W2_2.a(O5_2.a(2131231079, 6, composer), null, null, 0L, composer, 48, 12)
                    val label = T5_2.e(composer, 2131951916)
                    i8_2.b(
                        label, modifier.padding(horizontal = padding.dp), 0L, null, 0L, null, FontWeight.Medium, null,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 1572912, 0, 262076,
                    )
                    // Closes the node opened by startReusableNode in this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                // Unlike the other delegating kinds, PromptConfirmButton receives F0.b_2.v(7)
                // rather than F0.b_2.v(1).
                ScreenComposables.PromptConfirmButton(action, composerArg as Composer, F0.b_2.v(7))
            }
            20 -> {
                // Delegates to ScreenComposables.PromptButton with F0.b_2.v(1), and changedArg is
                // not read.
                ScreenComposables.PromptButton(action, composerArg as Composer, F0.b_2.v(1))
            }
            else -> {
                // Any kind not listed above, including 21 and above and negatives, lands here and
                // still casts changedArg to Int.
                val composer = composerArg as Composer
                val flags = changedArg as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val content = ScreenComposables.dismissContent
                    // action is passed straight to w5_2.s with no remembered wrapper, so this
                    // branch has no changed() check and no cached instance. The content is
                    // ScreenComposables.dismissContent with the untagged constants.
                    w5_2.s(action, null, false, null, null, null, content, composer, 805306368, 510)
                } else {
                    // The skip path matches the other guarded kinds: nothing is emitted and action
                    // is not touched.
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every kind returns Unit, including those that skip their body through composer.skipToGroupEnd().
        return Unit
    }
}
