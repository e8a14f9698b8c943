@file:OptIn(InternalComposeApi::class)

package app.ui

import app.ui.chat.ImageResourceHelper
import bridge.SelectionContainer as MultiLambda
import app.ui.chat.StringResourceHelper
import kotlin.jvm.functions.Function2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Typography
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * This holds two states and a caseIndex that picks one of four content blocks. In every case p1
 * must be a Composer and p2 an Int bit mask.
 */
class StatusContent(val firstState: MutableState<*>, val secondState: MutableState<*>, val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val mask = p2 as Int
                // Only the low two bits of the mask matter: 2 makes bVal false, while 0, 1 or 3
                // make it true, and bit 0 is passed separately. When shouldExecute returns false, the
                // block is skipped through skipToGroupEnd().
                val bVal = (mask and 3) != 2
                val blockVal = mask and 1
                val currentPair = composer as Composer
                if (currentPair.shouldExecute(bVal, blockVal)) {
                    val unit = Unit
                    val pairStart = firstState
                    val key = currentPair.changed(pairStart)
                    val d = secondState
                    val dHi = currentPair.changed(d)
                    // This uses `or` rather than `||`, so changed runs on both states every time instead
                    // of stopping at the first true result.
                    val pair = key or dHi
                    // Reuses the remembered effect unless a state changed or nothing is remembered yet
                    var action = currentPair.rememberedValue()
                    if (pair || action === Composer.Empty) {
                        // The new ResetStateAction is stored with updateRememberedValue so that later passes can
                        // reuse it.
                        action = ResetStateAction(pairStart, d, null)
                        currentPair.updateRememberedValue(action)
                    }
                    @Suppress("UNCHECKED_CAST")
                    F0.N_2.d(currentPair, unit, action as Function2<Any?, Any?, Any?>)
                    val deviceToken = d.value as String?
                } else {
                    currentPair.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val cyan = p1 as Composer
                val seq = p2 as Int
                val width = seq and 3
                val ticket = cyan as Composer
                val platform = firstState
                if (ticket.shouldExecute(width != 2, seq and 1)) {
                    val column = h0.v_2.a(Arrangement.Top, Alignment.Start, ticket, 0)
                    val compositeKey = ticket.compoundKeyHash
                    val owner = ticket.currentCompositionLocalMap
                    val warm = Modifier
                    val batch = R0.a_2.c(ticket, warm)
                    val factory = q1.k.b
                    ticket.startReusableNode()
                    // When inserting, the node is created with factory; otherwise useNode is called
                    // instead.
                    if (ticket.inserting) {
                        ticket.createNode(factory)
                    } else {
                        ticket.useNode()
                    }
                    F0.b_2.q(ticket, column, q1.k.g)
                    F0.b_2.q(ticket, owner, q1.k.f)
                    val keySetter = q1.k.j_2
                    // The key is written only when inserting or when the remembered value differs
                    // from compositeKey.
                    if (ticket.inserting || ticket.rememberedValue() != compositeKey) {
                        S4.b_2.q(compositeKey, ticket, compositeKey, keySetter)
                    }
                    F0.b_2.q(ticket, batch, q1.k.d)
                    val skew = A0.E8_2.a
                    val region = 131070
                    A0.i8_2.b("FCM token", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, (ticket.consume(skew) as Typography).headlineSmall, ticket, 6, 0, region)
                    val gutterClamp = 1671665290
                    MultiLambda.wrap(null, N0.u_2.d(gutterClamp, A0.o_2(platform, 19), ticket), ticket, 48, 1)
                    val gap = 131070
                    val corner = (ticket.consume(skew) as Typography).headlineSmall
                    A0.i8_2.b("Google Play Services available", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, corner, ticket, 6, 0, gap)
                    // secondState must hold a non-null Boolean, and null or any other type fails
                    // the cast.
                    val phase = if (secondState.value as Boolean) "Yes" else "No"
                    val state = 262142
                    A0.i8_2.b(phase, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ticket, 0, 0, state)
                    ticket.endNode()
                } else {
                    ticket.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val comp = p1 as Composer
                val bitsVal = p2 as Int
                val nativeVal = bitsVal and 3
                val adjBits = nativeVal != 2
                val adjNative = bitsVal and 1
                val iStart = comp as Composer
                if (iStart.shouldExecute(adjBits, adjNative)) {
                    // firstState is checked first and wins over secondState. Every startReplaceGroup below
                    // is closed by a matching endReplaceGroup, and the else branch opens two groups, so it
                    // closes two.
                    if (firstState.value as Boolean) {
                        iStart.startReplaceGroup(518535712)
                        A0.q5.a(null, 0L, 0.0f, 0L, 0, 0.0f, iStart, 0, 63)
                        iStart.endReplaceGroup()
                    } else {
                        iStart.startReplaceGroup(518624000)
                        if (secondState.value as Boolean) {
                            iStart.startReplaceGroup(518656581)
                            val response = ImageResourceHelper.painter(2131231144, 6, iStart)
                            val stringRes = StringResourceHelper.string(iStart, 2131952104)
                            val lark = null
                            val kestrel = 0L
                            A0.W2_2.a(response, stringRes, lark, kestrel, iStart, 0, 12)
                            iStart.endReplaceGroup()
                        } else {
                            iStart.startReplaceGroup(518914625)
                            val response = ImageResourceHelper.painter(2131231147, 6, iStart)
                            val stringRes = StringResourceHelper.string(iStart, 2131952105)
                            val lark = null
                            val kestrel = 0L
                            A0.W2_2.a(response, stringRes, lark, kestrel, iStart, 0, 12)
                            iStart.endReplaceGroup()
                        }
                        // This closes the outer 518624000 group that was opened before the inner
                        // choice.
                        iStart.endReplaceGroup()
                    }
                } else {
                    iStart.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val burst = p1 as Composer
                val gateVal = p2 as Int
                val ventVal = gateVal and 3
                val flowBits = ventVal != 2
                val flowMask = gateVal and 1
                val chargeState = burst as Composer
                if (chargeState.shouldExecute(flowBits, flowMask)) {
                    val text: String
                    // The same precedence applies here: firstState is read before secondState, and
                    // when both are false the text is empty.
                    if (firstState.value as Boolean) {
                        text = A0.g_2.h(chargeState, -1784174280, 2131951657, chargeState, false)
                    } else if (secondState.value as Boolean) {
                        chargeState.startReplaceGroup(-1784170295)
                        // The single format argument is the Int 32.
                        text = StringResourceHelper.formatted(2131951659, arrayOf<Any>(32), chargeState)
                        chargeState.endReplaceGroup()
                    } else {
                        // This opens and immediately closes a group, so this branch also keeps the
                        // group pairs balanced.
                        chargeState.startReplaceGroup(525537565)
                        chargeState.endReplaceGroup()
                        text = ""
                    }
                    A0.i8_2.b(text, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, chargeState, 0, 0, 262142)
                } else {
                    chargeState.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
