@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package ui.selection

import android.os.Build
import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import G1.a
import G1.b
import N1.a
import Z.a
import l0.c
import q0.a
import q0.b
import q0.d
import q0.e
import q0.v
import q0.w

/**
 * Lambdas menores agrupadas por [kind]:
 *   kind=0: lanza la respuesta al gesto sobre [SelectionState]
 *   kind=1: asigna el callback de la sesión y devuelve su liberación
 *   kind=2: abre la sesión de entrada de texto si corresponde
 *   kind=3: añade las entradas del menú contextual según los flags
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
            val offset = (p1 as N1.q_2).a
            val scope = target as CoroutineScope
            val state = source as SelectionState
            val haptics = callback as View
            val textLayout = extra as N1.c_2
            // The work runs inside the scope's coroutine, so this returns Unit without waiting for
            // it.
            scope.launch {
                if (state.isActive()) {
                    // The feedback code depends on the API level: 13 from SDK 30 on, 6 below it.
                    val feedback = if (Build.VERSION.SDK_INT >= 30) 13 else 6
                    haptics.performHapticFeedback(feedback)
                    state.reset()
                } else {
                    // This throws if the state is inactive and there is no current selection.
                    val selection = state.currentSelection()!!
                    state.mutator.a(Z.n0_2.UserInput, FetchHistoryAction(selection, offset, textLayout, null))
                }
            }
            Unit
        }
        1 -> {
            val value = p1 as F0.L_2
            val session = target as l0.V_2
            session.c = U6.a_2(source as l0.K_2, callback as o1.n0_2, extra as l0.o0_2, 26)
            A0.V1_2(session, 12)
        }
        2 -> {
            val scope = p1 as F0.L_2
            val host = target as q0.I0_2
            // When host.b() is false no session is opened, but the same value is still returned.
            if (host.b()) {
                val selections = source as G1.A_2
                val menuItems = callback as G1.z
                val menuState = host.d
                val callbacks = extra as G1.m_2
                val callbacksProvider = host.v
                val dispatcher = host.w
                // La sesión se crea después; el colector la lee a través de la referencia.
                val sessionRef = Ref.ObjectRef<G1.G_2>()
                val gestureCollector = q0.d1_2(menuState, callbacksProvider, sessionRef)
                val inputService = selections.a
                inputService.b(menuItems, callbacks, gestureCollector, dispatcher)
                val session = G1.G_2(selections, inputService)
                selections.b.set(session)
                // The collector created above can see the session only from this assignment on.
                sessionRef.element = session
                host.e = session
            }
            q0.e0_2()
        }
        else -> {
            val pointerInput = p1 as androidx.compose.foundation.contextmenu.ContextMenuScope
            val state = ((target as F0.i1_2<*>).value as q0.S0_2).a
            val menuHost = source as c0.n_2
            val dispatcher = q0.Y0_2.Cut
            val dispatcher2 = callback as Function2<*, *, *>
            val menuCallbacksProvider = extra as u0.Z_2
            // Each set bit adds one menu entry in a fixed order: 4 Cut, 1 Copy, 2 Paste, 8
            // SelectAll, 16 Autofill. The last argument to u0.a0_2 numbers them 0 to 4.
            if ((state and 4) == 4) {
                c0.i_2.b(pointerInput, B1.b_2(dispatcher, 20), u0.a0_2(menuHost, dispatcher2, menuCallbacksProvider, 0))
            }
            val composeInput = q0.Y0_2.Copy
            if ((state and 1) == 1) {
                c0.i_2.b(pointerInput, B1.b_2(composeInput, 20), u0.a0_2(menuHost, dispatcher2, menuCallbacksProvider, 1))
            }
            val focusRequester = q0.Y0_2.Paste
            if ((state and 2) == 2) {
                c0.i_2.b(pointerInput, B1.b_2(focusRequester, 20), u0.a0_2(menuHost, dispatcher2, menuCallbacksProvider, 2))
            }
            val trackerResolver = q0.Y0_2.SelectAll
            if ((state and 8) == 8) {
                c0.i_2.b(pointerInput, B1.b_2(trackerResolver, 20), u0.a0_2(menuHost, dispatcher2, menuCallbacksProvider, 3))
            }
            val markwonPlugins = q0.Y0_2.Autofill
            if ((state and 16) == 16) {
                c0.i_2.b(pointerInput, B1.b_2(markwonPlugins, 20), u0.a0_2(menuHost, dispatcher2, menuCallbacksProvider, 4))
            }
            Unit
        }
    }
}
