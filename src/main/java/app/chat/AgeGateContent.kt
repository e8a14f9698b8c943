/*
 * Picks between the pro screen and a crossfaded channel form, while keeping every form value and
 * callback as a constructor field so they outlive either branch. Each composition reads
 * state.proScreenVisible first, and only when it is false does Crossfade on state.ageGateUnlocked
 * build a ChannelContent from these fields and call it with the unlocked flag.
 */
package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.PaddingValues
import android.content.Context
import app.callbacks.CallbackAction
import app.ui.chat.ColourState
import androidx.compose.animation.Crossfade
import kotlinx.coroutines.CoroutineScope

/**
 * ChannelContent receives these fields by position, with scope and state swapped and
 * contentPadding inserted fourth, so any added field must go at the matching position in both
 * lists.
 */
class AgeGateContent(
    val state: ChannelScreenViewModel, val onDismiss: ()->Unit,
    val scope: CoroutineScope, val settings: Any,
    val enabled: Boolean, val onResult: (Any?) -> Unit,
    val scheme: ColourState, val hovered: MutableState<Any?>,
    val labelState: MutableState<Any?>,
    val menuState: MutableState<Any?>,
    val queryState: MutableState<Any?>,
    val expandedState: MutableState<Any?>,
    val tint: ColourState, val route: String, val context: Context,
    val savedState: MutableLongState,
    val onAction: (Any?, Any?) -> Unit, val focusState: MutableState<Any?>,
    val iconColor: ColourState,
    val onOpen: ()->Unit, val onClose: ()->Unit,
    val onRetry: ()->Unit,
    val contentColor: ColourState, val flags: Int,
    val selectedState: MutableState<Any?>, val pageIndex: Int
) {

    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // While the pro screen is visible, the form is not composed; its states live in this
        // object and are kept meanwhile. Otherwise ageGateUnlocked drives Crossfade and reaches
        // the form as unlocked.
        if (state.proScreenVisible.value) {
            // The remember key rebuilds the CallbackAction only when onDismiss changes, and kind 9
            // is passed with it.
            ProScreen(onPro = remember(onDismiss) { CallbackAction(onDismiss, 9) })
        } else Crossfade(state.ageGateUnlocked.value, label = "ageGateUnlocked") { unlocked ->
            ChannelContent(
                scope, state, onDismiss, contentPadding, settings,
                enabled, onResult, scheme, hovered,
                labelState, menuState, queryState, expandedState,
                tint, route, context, savedState,
                onAction, focusState, iconColor, onOpen,
                onClose, onRetry, contentColor, flags,
                selectedState, pageIndex
            )(unlocked)
        }
    }

}
