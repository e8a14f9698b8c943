@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile

import android.text.format.DateUtils
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import F0.M
import F0.O
import F0.P
import F0.S
import F0.Y
import F0.c0
import F0.e
import F0.g
import F0.h
import F0.j0
import F0.k
import F0.l
import F0.m
import F0.m0
import F0.p
import R0.c
import mb.b

/**
 * Composable content for the records list: mode 0 renders one record row,
 * any other mode renders the sticky header.
 */
class ListItemRenderer(
    val source: Any?,
    val state: F0.g0_2<*>,
    val extra: Any?,
    val mode: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // Mode 0 renders one record row; any other mode renders the tab header.
        when (mode) {
            0 -> {
                val viewModel = source as RecordsViewModel
                val selection = extra as F0.g0_2<*>
                val position = index as Int
                val composerImpl = composer as F0.r_2
                var flags = changed as Int
                // Only when neither bit of 0x30 is set, bit 32 or 16 is added from
                // composerImpl.e(position).
                if (flags and 0x30 == 0) {
                    flags = flags or if (composerImpl.e(position)) 32 else 16
                }
                // Mask 0x91 keeps bits 128, 16 and 1; the test is true unless the result is
                // exactly 144 (128 + 16).
                if (composerImpl.P(flags and 1, (flags and 0x91) != 144)) {
                    // A missing page, item list or record returns early.
                    val page = viewModel.page.value ?: return Unit
                    val items = page.items ?: return Unit
                    val record = items[position] ?: return Unit
                    // Day resolution: records under a day old read as today, older ones in whole
                    // days, abbreviated.
                    val relativeTime = DateUtils.getRelativeTimeSpanString(
                        mb.c_2.a(record.meta.createdAt).b(),
                        System.currentTimeMillis(),
                        DateUtils.DAY_IN_MILLIS,
                        DateUtils.FORMAT_ABBREV_RELATIVE
                    )
                    val recordChanged = composerImpl.g(record)
                    var onClick = composerImpl.M()
                    // The click handler is rebuilt only when the record changed or the stored
                    // value equals F0.l_2.a, then stored with j0.
                    if (recordChanged || onClick === F0.l_2.a) {
                        onClick = A0.k4_2(record, state, selection, 18)
                        composerImpl.j0(onClick)
                    }
                    val modifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.d_2.c(R0.p_2.c, false, null, onClick as Function0<*>, 7),
                        1.0f
                    )
                    // Inlined column layout holding the list item and its divider
                    val measurePolicy = h0.v_2.a(h0.j.c, R0.c_2.m, composerImpl, 0)
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materialized = R0.a_2.c(composerImpl, modifier)
                    val factory = q1.k.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.m0()
                    }
                    F0.b_2.q(composerImpl, measurePolicy, q1.k.g)
                    F0.b_2.q(composerImpl, locals, q1.k.f)
                    val setKeyHash = q1.k.j_2
                    // keyHash is written when composerImpl.O is set or the value from M() differs
                    // from it.
                    if (composerImpl.O || composerImpl.M() != keyHash) {
                        S4.b_2.q(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    F0.b_2.q(composerImpl, materialized, q1.k.d)
                    A0.p3_2.a(
                        N0.u_2.d(-490679943, A0.K3_2(record, 24), composerImpl), null,
                        N0.u_2.d(997864854, r6.b_2(7, record, relativeTime), composerImpl), null, null, null,
                        0.0f, 0.0f, composerImpl, 3078, 502
                    )
                    A0.w5_2.g(null, 0.0f, 0L, composerImpl, 0, 7)
                    composerImpl.p(true)
                } else {
                    composerImpl.S()
                }
                return Unit
            }

            else -> {
                val tabs = source as List<*>
                val selectedTab = state as F0.o0_2
                val labels = extra as Map<*, *>
                val composerImpl = composer as F0.r_2
                val flags = changed as Int
                // Same check with mask 0x81: true unless the masked flags equal 128.
                if (composerImpl.P(flags and 1, (flags and 0x81) != 128)) {
                    // The index guard keeps selectedTab.h() inside tabs; otherwise no tab row is
                    // emitted.
                    if (!tabs.isEmpty() && selectedTab.h() < tabs.size) {
                        composerImpl.Y(950763245)
                        val selectedIndex = selectedTab.h()
                        val modifier = androidx.compose.foundation.layout.c_2.d(R0.p_2.c, 1.0f)
                        A0.w5_2.m(
                            0.0f, 0.0f, selectedIndex, 817889328,
                            (composerImpl.k(LocalColorScheme) as ColorScheme).surfaceContainerLow.value.toLong(),
                            0L, composerImpl, z6.r_2.x0,
                            N0.u_2.d(709742063, A0.S5_2(tabs, selectedTab, labels, 26), composerImpl),
                            modifier, null, null
                        )
                        A0.w5_2.g(null, 0.0f, 0L, composerImpl, 0, 7)
                    } else {
                        composerImpl.Y(946470024)
                    }
                    composerImpl.p(false)
                } else {
                    composerImpl.S()
                }
                return Unit
            }
        }
    }
}
