/*
 * Dispatches on kind to one of four callbacks whose inputs arrive untyped through target, source,
 * callback and extra and are cast on each call, so every construction site must pass them in the
 * order its branch expects. Kind 0 ends a released gesture on a ZoomState, kind 1 installs a
 * prefetch handle provider, kind 2 starts a text input session for a focused field, and any other
 * kind fills a text context menu from an availability bit mask. A wrong type in any slot throws
 * ClassCastException when the lambda is invoked, not when it is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package ui.selection

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.MenuItemsAvailability
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Velocity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import G1.a
import G1.b
import N1.a

/**
 * Small lambdas grouped by [kind]:
 *   kind=0: launches the response to a released gesture on [ZoomState]
 *   kind=1: hands the prefetch handle provider to the state and returns its release
 *   kind=2: opens the text input session when the field has focus
 *   kind=3: adds the context menu's entries the availability bits allow
 */
class SelectionMenuLambda(
    private val kind: Int,
    private val target: Any?,
    private val source: Any?,
    private val callback: Any?,
    private val extra: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // The velocity is read up front but only used when the fling branch runs.
            val velocity = (p1 as Velocity).a
            val scope = target as CoroutineScope
            val state = source as ZoomState
            val haptics = callback as View
            val density = extra as Density
            // The work runs in a new coroutine on the given scope, so invoke returns before the
            // haptic feedback or the fling finishes.
            scope.launch {
                // An active state is treated as the end of the gesture: feedback is played first,
                // then the state is reset.
                if (state.isActive()) {
                    // The feedback depends on the API level: GESTURE_END from R (30) on, CONTEXT_CLICK below it.
                    val feedback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) HapticFeedbackConstants.GESTURE_END else HapticFeedbackConstants.CONTEXT_CLICK
                    haptics.performHapticFeedback(feedback)
                    state.reset()
                } else {
                    // The !! throws NullPointerException inside the coroutine if the state has no
                    // selection at this point.
                    val selection = state.currentSelection()!!
                    // The fling runs through the state's mutator at UserInput priority, starting
                    // from the current selection and the release velocity, with density passed
                    // alongside.
                    state.mutator.mutate(MutatePriority.UserInput, ZoomFlingAction(selection, velocity, density, null))
                }
            }
            Unit
        }
        1 -> {
            val value = p1 as DisposableEffectScope
            val prefetchState = target as LazyLayoutPrefetchState
            // The provider is assigned before the release value is built, so it is in place as
            // soon as the effect runs.
            prefetchState.prefetchHandleProvider = U6.a_2(source as LazyLayoutItemContentFactory, callback as SubcomposeLayoutState, extra as PrefetchScheduler, 26)
            A0.V1_2(prefetchState, 12)
        }
        2 -> {
            val scope = p1 as DisposableEffectScope
            val textField = target as LegacyTextFieldState
            // Without focus no session is opened, but the same value is still returned.
            if (textField.hasFocus) {
                val textInputService = source as TextInputService
                val value = callback as TextFieldValue
                val processor = textField.processor
                val imeOptions = extra as ImeOptions
                val onValueChange = textField.onValueChange
                val onImeActionPerformed = textField.onImeActionPerformed
                // The input session is created afterwards; the edit callback reads it through the reference.
                val sessionRef = Ref.ObjectRef<TextInputSession>()
                val onEditCommand = q0.d1_2(processor, onValueChange, sessionRef)
                val platformService = textInputService.a
                // Input starts from the current value and IME options; edits go through
                // onEditCommand, while IME actions go straight to the field's own callback.
                platformService.startInput(value, imeOptions, onEditCommand, onImeActionPerformed)
                val session = TextInputSession(textInputService, platformService)
                // The session is stored in the service before the edit callback and the field can
                // see it.
                textInputService.b.set(session)
                // The callback created above can see the session only from this assignment on.
                sessionRef.element = session
                // The field keeps its own reference to the same session.
                textField.inputSession = session
            }
            q0.e0_2()
        }
        else -> {
            val menuScope = p1 as ContextMenuScope
            // Availability is read from the State on each call, so the menu reflects the latest
            // bits at the moment it is built.
            val state = ((target as State<*>).value as MenuItemsAvailability).value
            val contextMenuState = source as ContextMenuState
            val cut = TextContextMenuItems.Cut
            val onMenuItemClicked = callback as Function2<*, *, *>
            val selectionManager = extra as TextFieldSelectionManager
            // Entries are added in a fixed order (cut, copy, paste, select all, autofill) whatever
            // the bit values are: cut is 4, copy 1, paste 2, select all 8 and autofill 16. For
            // example, a mask of 5 adds cut then copy only, and a mask of 0 adds nothing.
            if ((state and 4) == 4) {
                // Each entry passes the same state, click callback and manager to u0.a0_2 with its
                // own index, from 0 here up to 4 for autofill.
                c0.i_2.b(menuScope, B1.b_2(cut, 20), u0.a0_2(contextMenuState, onMenuItemClicked, selectionManager, 0))
            }
            val copy = TextContextMenuItems.Copy
            if ((state and 1) == 1) {
                c0.i_2.b(menuScope, B1.b_2(copy, 20), u0.a0_2(contextMenuState, onMenuItemClicked, selectionManager, 1))
            }
            val paste = TextContextMenuItems.Paste
            if ((state and 2) == 2) {
                c0.i_2.b(menuScope, B1.b_2(paste, 20), u0.a0_2(contextMenuState, onMenuItemClicked, selectionManager, 2))
            }
            val selectAll = TextContextMenuItems.SelectAll
            if ((state and 8) == 8) {
                c0.i_2.b(menuScope, B1.b_2(selectAll, 20), u0.a0_2(contextMenuState, onMenuItemClicked, selectionManager, 3))
            }
            val autofill = TextContextMenuItems.Autofill
            if ((state and 16) == 16) {
                c0.i_2.b(menuScope, B1.b_2(autofill, 20), u0.a0_2(contextMenuState, onMenuItemClicked, selectionManager, 4))
            }
            // The menu branch returns Unit after adding from zero to five entries.
            Unit
        }
    }
}
