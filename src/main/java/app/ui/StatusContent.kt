@file:OptIn(InternalComposeApi::class)

package app.ui

import app.ui.chat.ImageResourceHelper
import bridge.SelectionContainer
import app.ui.chat.StringResourceHelper
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import runtime.end
import runtime.shouldExecute

/**
 * This holds two states and a caseIndex that picks one of four content blocks. In every case p1
 * must be a Composer and p2 an Int bit mask.
 */
class StatusContent(val firstState: MutableState<*>, val secondState: MutableState<*>, val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val mask = p2 as Int
                // Only the low two bits of the mask matter: 2 makes dirty false, while 0, 1 or 3
                // make it true, and bit 0 is passed separately. When shouldExecute returns false, the
                // block is skipped through skipToGroupEnd().
                val dirty = (mask and 3) != 2
                val changed = mask and 1
                val composer = p1 as Composer
                if (composer.shouldExecute(changed, dirty)) {
                    val loadingState = firstState
                    val loadingChanged = composer.changed(loadingState)
                    val tokenState = secondState
                    val tokenChanged = composer.changed(tokenState)
                    // This uses `or` rather than `||`, so changed runs on both states every time instead
                    // of stopping at the first true result.
                    val anyChanged = loadingChanged or tokenChanged
                    // Reuses the remembered effect unless a state changed or nothing is remembered yet
                    var action = composer.rememberedValue()
                    if (anyChanged || action === Composer.Empty) {
                        // The new ResetStateAction is stored with updateRememberedValue so that later passes can
                        // reuse it.
                        action = ResetStateAction(loadingState, tokenState, null)
                        composer.updateRememberedValue(action)
                    }
                    @Suppress("UNCHECKED_CAST")
                    F0.N_2.d(composer, Unit, action as Function2<Any?, Any?, Any?>)
                    val deviceToken = tokenState.value as String?
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val flags = p2 as Int
                val lowBits = flags and 3
                val composer = p1 as Composer
                val tokenState = firstState
                if (composer.shouldExecute(flags and 1, lowBits != 2)) {
                    val measurePolicy = h0.v_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKey = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val emptyModifier = Modifier
                    val modifier = R0.a_2.c(composer, emptyModifier)
                    val factory = q1.k.b
                    composer.startReusableNode()
                    // When inserting the node is created with factory; otherwise useNode is called
                    // instead.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    F0.b_2.q(composer, measurePolicy, q1.k.g)
                    F0.b_2.q(composer, localMap, q1.k.f)
                    val keySetter = q1.k.j_2
                    // The key is written only when inserting or when the stored value rememberedValue()
                    // differs from compositeKey.
                    if (composer.inserting || composer.rememberedValue() != compositeKey) {
                        S4.b_2.q(compositeKey, composer, compositeKey, keySetter)
                    }
                    F0.b_2.q(composer, modifier, q1.k.d)
                    val localTypography = A0.E8_2.a
                    val tokenLabelDefaults = 131070
                    A0.i8_2.b("FCM token", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(localTypography) as Typography).headlineSmall, composer, 6, 0, tokenLabelDefaults)
                    val tokenTextKey = 1671665290
                    SelectionContainer.wrap(null, N0.u_2.d(tokenTextKey, A0.StateViewLambda(tokenState, 19), composer), composer, 48, 1)
                    val servicesLabelDefaults = 131070
                    val headlineStyle = (composer.consume(localTypography) as Typography).headlineSmall
                    A0.i8_2.b("Google Play Services available", null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer, 6, 0, servicesLabelDefaults)
                    // secondState must hold a non-null Boolean, and null or any other type fails
                    // the cast.
                    val availability = if (secondState.value as Boolean) "Yes" else "No"
                    val availabilityDefaults = 262142
                    A0.i8_2.b(availability, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, availabilityDefaults)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val flags = p2 as Int
                val lowBits = flags and 3
                val dirty = lowBits != 2
                val changed = flags and 1
                val composer = p1 as Composer
                if (composer.shouldExecute(changed, dirty)) {
                    // firstState is checked first and wins over secondState. Every startReplaceGroup call
                    // below is closed by a matching end(false), and the else branch opens two groups, so it
                    // closes two.
                    if (firstState.value as Boolean) {
                        composer.startReplaceGroup(518535712)
                        A0.q5.a(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(518624000)
                        if (secondState.value as Boolean) {
                            composer.startReplaceGroup(518656581)
                            val painter = ImageResourceHelper.painter(2131231144, 6, composer)
                            val description = StringResourceHelper.string(composer, 2131952104)
                            val modifier = null
                            val tint = 0L
                            A0.W2_2.a(painter, description, modifier, tint, composer, 0, 12)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(518914625)
                            val painter = ImageResourceHelper.painter(2131231147, 6, composer)
                            val description = StringResourceHelper.string(composer, 2131952105)
                            val modifier = null
                            val tint = 0L
                            A0.W2_2.a(painter, description, modifier, tint, composer, 0, 12)
                            composer.end(false)
                        }
                        // This closes the outer 518624000 group that was opened before the inner
                        // choice.
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val flags = p2 as Int
                val lowBits = flags and 3
                val dirty = lowBits != 2
                val changed = flags and 1
                val composer = p1 as Composer
                if (composer.shouldExecute(changed, dirty)) {
                    val text: String
                    // The same precedence applies here: firstState is read before secondState, and
                    // when both are false the text is empty.
                    if (firstState.value as Boolean) {
                        text = A0.g_2.h(composer, -1784174280, 2131951657, composer, false)
                    } else if (secondState.value as Boolean) {
                        composer.startReplaceGroup(-1784170295)
                        // The single format argument is the Int 32.
                        text = StringResourceHelper.formatted(2131951659, arrayOf<Any>(32), composer)
                        composer.end(false)
                    } else {
                        // This opens and immediately closes a group, so this branch also keeps the
                        // startReplaceGroup/end(false) pairs balanced.
                        composer.startReplaceGroup(525537565)
                        composer.end(false)
                        text = ""
                    }
                    A0.i8_2.b(text, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
