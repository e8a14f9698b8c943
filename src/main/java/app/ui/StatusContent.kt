@file:OptIn(InternalComposeApi::class)

package app.ui

import app.ui.chat.ImageResourceHelper
import bridge.SelectionContainer as MultiLambda
import app.ui.chat.StringResourceHelper
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.InternalComposeApi
import A0.f_3
import F0.M
import F0.O
import F0.P
import F0.S
import F0.Y
import F0.c0
import F0.g
import F0.j0
import F0.k
import F0.l
import F0.m
import F0.m0
import F0.p
import R0.c

/**
 * This holds two states and a caseIndex that picks one of four content blocks. In every case p1
 * must be an F0.m_2 and p2 an Int bit mask.
 */
class StatusContent(val firstState: F0.g0_2<*>, val secondState: F0.g0_2<*>, val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as F0.m_2
                val mask = p2 as Int
                // Only the low two bits of the mask matter: 2 makes bVal false, while 0, 1 or 3
                // make it true, and bit 0 is passed separately. When P returns false, the block is
                // skipped through S().
                val bVal = (mask and 3) != 2
                val blockVal = mask and 1
                val currentPair = composer as F0.r_2
                if (currentPair.P(blockVal, bVal)) {
                    val unit = Unit
                    val pairStart = firstState
                    val key = currentPair.g(pairStart)
                    val d = secondState
                    val dHi = currentPair.g(d)
                    // This uses `or` rather than `||`, so g runs on both states every time instead
                    // of stopping at the first true result.
                    val pair = key or dHi
                    // Reuses the remembered effect unless a state changed or nothing is remembered yet
                    var action = currentPair.M()
                    if (pair || action === F0.l_2.a) {
                        // The new ResetStateAction is stored with j0 so that later passes can
                        // reuse it.
                        action = ResetStateAction(pairStart, d, null)
                        currentPair.j0(action)
                    }
                    @Suppress("UNCHECKED_CAST")
                    F0.N_2.d(currentPair, unit, action as Function2<Any?, Any?, Any?>)
                    val deviceToken = d.value as String?
                } else {
                    currentPair.S()
                }
                return Unit
            }
            1 -> {
                val cyan = p1 as F0.m_2
                val seq = p2 as Int
                val width = seq and 3
                val ticket = cyan as F0.r_2
                val platform = firstState
                if (ticket.P(seq and 1, width != 2)) {
                    val column = h0.v_2.a(h0.j.c, R0.c_2.m, ticket, 0)
                    val compositeKey = ticket.P
                    val owner = ticket.m()
                    val warm = R0.p_2.c
                    val batch = R0.a_2.c(ticket, warm)
                    val factory = q1.k.b
                    ticket.c0()
                    // When O is true the node is created with factory; otherwise m0 is called
                    // instead.
                    if (ticket.O) {
                        ticket.l(factory)
                    } else {
                        ticket.m0()
                    }
                    F0.b_2.q(ticket, column, q1.k.g)
                    F0.b_2.q(ticket, owner, q1.k.f)
                    val keySetter = q1.k.j_2
                    // The key is written only when O is true or when the stored value M() differs
                    // from compositeKey.
                    if (ticket.O || ticket.M() != compositeKey) {
                        S4.b_2.q(compositeKey, ticket, compositeKey, keySetter)
                    }
                    F0.b_2.q(ticket, batch, q1.k.d)
                    val skew = A0.E8_2.a
                    val region = 131070
                    A0.i8_2.b("FCM token", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, (ticket.k(skew) as A0.C8_2).f_3, ticket, 6, 0, region)
                    val gutterClamp = 1671665290
                    MultiLambda.wrap(null, N0.u_2.d(gutterClamp, A0.o_2(platform, 19), ticket), ticket, 48, 1)
                    val gap = 131070
                    val corner = (ticket.k(skew) as A0.C8_2).f_3
                    A0.i8_2.b("Google Play Services available", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, corner, ticket, 6, 0, gap)
                    // secondState must hold a non-null Boolean, and null or any other type fails
                    // the cast.
                    val phase = if (secondState.value as Boolean) "Yes" else "No"
                    val state = 262142
                    A0.i8_2.b(phase, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ticket, 0, 0, state)
                    ticket.p(true)
                } else {
                    ticket.S()
                }
                return Unit
            }
            2 -> {
                val comp = p1 as F0.m_2
                val bitsVal = p2 as Int
                val nativeVal = bitsVal and 3
                val adjBits = nativeVal != 2
                val adjNative = bitsVal and 1
                val iStart = comp as F0.r_2
                if (iStart.P(adjNative, adjBits)) {
                    // firstState is checked first and wins over secondState. Every Y call below is
                    // closed by a matching p(false), and the else branch opens two groups, so it
                    // closes two.
                    if (firstState.value as Boolean) {
                        iStart.Y(518535712)
                        A0.q5.a(null, 0L, 0.0f, 0L, 0, 0.0f, iStart, 0, 63)
                        iStart.p(false)
                    } else {
                        iStart.Y(518624000)
                        if (secondState.value as Boolean) {
                            iStart.Y(518656581)
                            val response = ImageResourceHelper.painter(2131231144, 6, iStart)
                            val stringRes = StringResourceHelper.string(iStart, 2131952104)
                            val lark = null
                            val kestrel = 0L
                            A0.W2_2.a(response, stringRes, lark, kestrel, iStart, 0, 12)
                            iStart.p(false)
                        } else {
                            iStart.Y(518914625)
                            val response = ImageResourceHelper.painter(2131231147, 6, iStart)
                            val stringRes = StringResourceHelper.string(iStart, 2131952105)
                            val lark = null
                            val kestrel = 0L
                            A0.W2_2.a(response, stringRes, lark, kestrel, iStart, 0, 12)
                            iStart.p(false)
                        }
                        // This closes the outer 518624000 group that was opened before the inner
                        // choice.
                        iStart.p(false)
                    }
                } else {
                    iStart.S()
                }
                return Unit
            }
            else -> {
                val burst = p1 as F0.m_2
                val gateVal = p2 as Int
                val ventVal = gateVal and 3
                val flowBits = ventVal != 2
                val flowMask = gateVal and 1
                val chargeState = burst as F0.r_2
                if (chargeState.P(flowMask, flowBits)) {
                    val text: String
                    // The same precedence applies here: firstState is read before secondState, and
                    // when both are false the text is empty.
                    if (firstState.value as Boolean) {
                        text = A0.g_2.h(chargeState, -1784174280, 2131951657, chargeState, false)
                    } else if (secondState.value as Boolean) {
                        chargeState.Y(-1784170295)
                        // The single format argument is the Int 32.
                        text = StringResourceHelper.formatted(2131951659, arrayOf<Any>(32), chargeState)
                        chargeState.p(false)
                    } else {
                        // This opens and immediately closes a group, so this branch also keeps the
                        // Y/p(false) pairs balanced.
                        chargeState.Y(525537565)
                        chargeState.p(false)
                        text = ""
                    }
                    A0.i8_2.b(text, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, chargeState, 0, 0, 262142)
                } else {
                    chargeState.S()
                }
                return Unit
            }
        }
    }
}
