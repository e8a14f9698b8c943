/*
 * These functions call the Compose Composer API directly: each opens a restart group, builds dirty
 * bits from changedInstance, runs its body or skips to the group end, and registers a lambda with
 * updateScope so recomposition can call it again. topNavBar emits a full-size column node. Inside
 * that node it remembers a close action bound to topNav and hands it, with a content lambda built
 * from a new innerNav, to drawerScaffold. drawerScaffold shows a dialog while
 * Requirements.areMet() is false and the content once it is true. topNavigationHost obtains a
 * MutableState through a remembered initializer and passes it to two of the scaffold's lambdas.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.navigation2

import A0.E5_2
import A0.NavHostLambda
import A0.StateViewLambda
import A0.w5_2
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import N0.t_2
import N0.u_2
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import callbacks.CallbackLambda
import dialogs.DialogLambda
import discover.f0_2
import h0.v_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.navigation.Navigator
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import lambdas.NavLambda
import app.ui.chat.o6_2
import navactions.NavActionLambda
import navbar.NavBarLambda
import nodes.NodeHelpers
import q1.i_2
import q1.k
import recompose.RecomposeLambda
import state.Requirements
import state.StateInitializers
import widgets.WidgetLambda
import runtime.shouldExecute
import runtime.end

/**
 * The cachedLambda values are built once when the file's class loads, so every composition reuses
 * the same instances; drawerScaffold passes cachedLambda17 and cachedLambda18 to its dialog call.
 */
@JvmField
val cachedLambda1 = t_2(NavLambda(13), false, 921201312)
@JvmField
val cachedLambda2 = t_2(NavLambda(24), false, -1627587776)
@JvmField
val cachedLambda3 = t_2(NavLambda(25), false, 1289111791)
@JvmField
val cachedLambda4 = t_2(NavLambda(26), false, -1854360334)
@JvmField
val cachedLambda5 = t_2(NavLambda(27), false, 1394529432)
@JvmField
val cachedLambda6 = t_2(NavLambda(14), false, -120173605)
@JvmField
val cachedLambda7 = t_2(NavLambda(15), false, -1189159497)
@JvmField
val cachedLambda8 = t_2(NavLambda(16), false, 1591104762)
@JvmField
val cachedLambda9 = t_2(NavLambda(17), false, 271314412)
@JvmField
val cachedLambda10 = t_2(NavLambda(18), false, -765695989)
@JvmField
val cachedLambda11 = t_2(NavLambda(19), false, -303371326)
@JvmField
val cachedLambda12 = t_2(NavLambda(20), false, 243021315)
@JvmField
val cachedLambda13 = t_2(NavLambda(21), false, 789413956)
@JvmField
val cachedLambda14 = t_2(NavLambda(22), false, 1335806597)
@JvmField
val cachedLambda15 = t_2(NavLambda(23), false, 1882199238)
@JvmField
val cachedLambda16 = t_2(WidgetLambda(13), false, -132477078)
@JvmField
val cachedLambda17 = t_2(NavLambda(28), false, -701667837)
@JvmField
val cachedLambda18 = t_2(NavLambda(29), false, -994053662)

/**
 * Shows a dialog until the requirements are met, the content afterwards.
 */
fun drawerScaffold(
    onCloseDrawer: Function0<*>?,
    content: t_2,
    composer: Composer?,
    changed: Int
) {
    // The cast throws if composer is null, so callers must pass a live composer.
    val composerImpl = composer as Composer
    // Paired with endRestartGroup below; every branch must reach that call so the group nesting
    // stays balanced.
    composerImpl.startRestartGroup(-149930828)
    // If changedInstance reports onCloseDrawer as changed, the bits 4 are added, otherwise 2. For example, with
    // changed = 0, dirty is 4 or 2.
    val dirty = (if (composerImpl.changedInstance(onCloseDrawer)) 4 else 2) or changed
    // With changed = 16 and onCloseDrawer unchanged, dirty is 18 and the second argument is false.
    // With changed = 0 or a changed callback (dirty 2 or 4), it is true.
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val isReady = Requirements.areMet()
        if (!isReady) {
            // Each branch opens with startReplaceGroup and closes with end(false), so the calls stay paired
            // whichever branch runs.
            composerImpl.startReplaceGroup(176844499)
            // The mask 0xe covers the callback's bits. For dirty = 4 this gives true and for dirty
            // = 2 false, so it follows changedInstance unless changed itself sets bits in that
            // range.
            val callbackChanged = (dirty and 0xe) == 4
            var onDismiss = composerImpl.rememberedValue()
            // The dismiss lambda is rebuilt only when the callback changed or nothing is stored
            // yet (Composer.Empty). Otherwise the stored one is reused.
            if (callbackChanged || onDismiss === Composer.Empty) {
                onDismiss = CallbackLambda(onCloseDrawer, 12)
                composerImpl.updateRememberedValue(onDismiss)
            }
            // The dialog receives the remembered dismiss lambda and a composable lambda built from
            // onCloseDrawer. It also takes the two cached lambdas; every other slot is null or
            // zero.
            w5_2.a(
                onDismiss as Function0<*>,
                u_2.d(467875463, DialogLambda(onCloseDrawer, 15), composerImpl),
                null,
                null,
                null,
                cachedLambda17,
                cachedLambda18,
                null,
                0L,
                0L,
                0L,
                0L,
                0.0f,
                null,
                composerImpl,
                1769520,
                16284
            )
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceGroup(177369205)
            // content runs inside its own replace group under a different key than the dialog
            // branch, so switching branches swaps the whole subtree.
            content.invoke(composerImpl, 6)
            composerImpl.end(false)
        }
    } else {
        // When execution is skipped, the group's earlier output is kept as it is.
        composerImpl.skipToGroupEnd()
    }
    // endRestartGroup returns null when nothing can trigger a recomposition of this group, and
    // then no scope is registered.
    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        // The original changed value, not dirty, is captured, so a recomposition recomputes the
        // change bits from scratch.
        scope.updateScope(RecomposeLambda(onCloseDrawer, content, changed, 1))
    }
}

fun topNavigationHost(
    navController: NavController,
    topNav: NavController,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1033052896)
    // navController sets bit 4 or 2, and topNav sets 32 or 16. If both are unchanged and changed =
    // 0, dirty is 18, so the check below gets false. If both changed, dirty is 36, which masks to
    // 0 and gives true. If only navController changed, dirty is 20, which masks to 16 and also
    // gives true.
    val dirty = (if (composerImpl.changedInstance(navController)) 4 else 2) or changed or
        (if (composerImpl.changedInstance(topNav)) 32 else 16)
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val inputs = arrayOf<Any>()
        var init = composerImpl.rememberedValue()
        // The initializer is created only on the first pass, when rememberedValue returns Composer.Empty, and is then
        // stored with updateRememberedValue.
        if (init === Composer.Empty) {
            init = StateInitializers(4)
            composerImpl.updateRememberedValue(init)
        }
        // This one state object is handed to both StateViewLambda and NavScaffoldContent, so both
        // see the same value.
        val current = o6_2.b(inputs, null, init as Function0<*>, composerImpl, 0, 6) as MutableState<*>

        E5_2.a(
            null,
            u_2.d(-978136356, NavBarLambda(topNav, 9), composerImpl),
            u_2.d(248109435, StateViewLambda(current, 12), composerImpl),
            null,
            null,
            0,
            0L,
            0L,
            null,
            u_2.d(1726484209, NavScaffoldContent(current, navController), composerImpl),
            composerImpl,
            805306800,
            505
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(NavHostLambda(navController, topNav, changed, 20))
    }
}

fun topNavBar(
    topNav: NavController,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1912377555)
    val dirty = (if (composerImpl.changedInstance(topNav)) 4 else 2) or changed
    // There is only one parameter here, so the mask is 3. Unchanged topNav with changed = 0 gives
    // 2 and false; a changed topNav gives 4, which masks to 0, and true.
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        // innerNav is built on each execution of this body and passed only into the content lambda
        // for drawerScaffold.
        val innerNav: NavHostController = f0_2.b(arrayOf<Navigator<*>>(), composerImpl)

        // Full-size column holding the dialog/content switch.
        val fill: Modifier = Modifier.fillMaxSize()
        val measurePolicy: MeasurePolicy = v_2.a(Arrangement.Top, Alignment.Start, composerImpl, 0)
        // The key hash, composition locals and modifier are all read before the node is started,
        // so they reflect this composable's position.
        val keyHash = composerImpl.compoundKeyHash
        val locals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val modifier: Modifier = R0.a_2.c(composerImpl, fill)
        val constructor: () -> Any? = k.b
        // startReusableNode is balanced by end(true) after drawerScaffold, so the child call sits between them.
        composerImpl.startReusableNode()
        // A new node is created only while inserting; otherwise the existing node at this position
        // is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        F0.b_2.q(composerImpl, measurePolicy, k.g)
        F0.b_2.q(composerImpl, locals, k.f)
        val setKeyHash: i_2 = k.j_2
        // The key hash is rewritten only when inserting is true or the stored value differs.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            NodeHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        F0.b_2.q(composerImpl, modifier, k.d)

        // changedInstance is asked again here instead of reading dirty. A fresh NavActionLambda is
        // remembered when topNav changed or nothing is stored yet.
        val navChanged = composerImpl.changedInstance(topNav)
        var onClose = composerImpl.rememberedValue()
        if (navChanged || onClose === Composer.Empty) {
            onClose = NavActionLambda(topNav, 22)
            composerImpl.updateRememberedValue(onClose)
        }
        // changed = 48 sets bits 32 and 16. In drawerScaffold an unchanged onClose then yields
        // dirty 50, which masks to 18 and gives false; a changed onClose yields 52, which masks to
        // 16 and gives true.
        drawerScaffold(
            onClose as Function0<*>,
            u_2.d(-801018268, NavHostLambda(21, innerNav, topNav), composerImpl),
            composerImpl,
            48
        )
        // end(true) closes the node opened by startReusableNode.
        composerImpl.end(true)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        // As in the other functions, the original changed value is captured for the next
        // recomposition.
        scope.updateScope(NavBarLambda(topNav, changed, 10))
    }
}
