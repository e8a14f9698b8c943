/*
 * Implements a four-argument function that emits Compose content by calling the Composer directly,
 * with mode choosing the branch. The record branch reads the current page from RecordsViewModel
 * and formats the record's creation time relative to now. It then remembers a click handler built
 * from the record and the two states, and emits a full-width clickable layout node holding the row
 * content. The header branch draws a tab row when the selected index is in range, coloured from
 * the theme's surfaceContainerLow. Both branches call skipToGroupEnd when the change flags allow
 * skipping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.profile

import android.text.format.DateUtils
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.clickable
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import runtime.shouldExecute
import runtime.end
import java.time.Instant

/**
 * Composable content for the records list: mode 0 renders one record row,
 * any other mode renders the sticky header.
 */
class ListItemRenderer(
    val source: Any?,
    val state: MutableState<*>,
    val extra: Any?,
    val mode: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * The arguments are untyped and cast per mode, so a value of the wrong type for the mode
     * throws ClassCastException. scope is never read.
     */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        when (mode) {
            0 -> {
                val viewModel = source as RecordsViewModel
                val selection = extra as MutableState<*>
                val position = index as Int
                val composerImpl = composer as Composer
                var flags = changed as Int
                // Only when neither bit of 0x30 is set, bit 32 or 16 is added from
                // composerImpl.changed(position).
                if (flags and 0x30 == 0) {
                    flags = flags or if (composerImpl.changed(position)) 32 else 16
                }
                // The mask 0x91 checks bits 1, 16 and 128. For example, an unchanged position adds
                // 16, and with 128 also set and bit 1 clear the value is 144, so the second
                // argument is false. A changed position adds 32 instead, giving 0 after masking,
                // so the second argument is true.
                if (composerImpl.shouldExecute(flags and 1, (flags and 0x91) != 144)) {
                    // A missing page, a null item list or a null record at this position returns
                    // before any node is started.
                    val page = viewModel.page.value ?: return Unit
                    val items = page.items ?: return Unit
                    val record = items[position] ?: return Unit
                    // createdAt must be ISO-8601 text for Instant.parse, or a
                    // DateTimeParseException is thrown. Times are shown at day resolution in
                    // abbreviated form.
                    val relativeTime = DateUtils.getRelativeTimeSpanString(
                        Instant.parse(record.meta.createdAt).toEpochMilli(),
                        System.currentTimeMillis(),
                        DateUtils.DAY_IN_MILLIS,
                        DateUtils.FORMAT_ABBREV_RELATIVE
                    )
                    // This compares the record with the value from the previous composition, so an
                    // equal record keeps the remembered click handler.
                    val recordChanged = composerImpl.changed(record)
                    var onClick = composerImpl.rememberedValue()
                    // The click handler is rebuilt only when the record changed or the stored
                    // value equals Composer.Empty, then stored with updateRememberedValue.
                    if (recordChanged || onClick === Composer.Empty) {
                        onClick = A0.ClickActions(record, state, selection, 18)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as Function0<*>
                    val modifier = Modifier.clickable { clickAction() }.fillMaxWidth(1.0f)
                    // Inlined column layout holding the list item and its divider
                    val measurePolicy = h0.v_2.a(Arrangement.Top, Alignment.Start, composerImpl, 0)
                    val keyHash = composerImpl.compoundKeyHash
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = R0.a_2.c(composerImpl, modifier)
                    val factory = ComposeUiNode.Constructor
                    // A reusable node must be started before createNode or useNode. On first
                    // insertion a new node is built from the ComposeUiNode constructor, and
                    // otherwise the existing node is reused. The matching end(true) below closes
                    // it.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // Measure policy, composition locals, key hash and modifier are each written
                    // into the node before its children are emitted.
                    F0.b_2.q(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    F0.b_2.q(composerImpl, locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // keyHash is written when composerImpl.inserting is set or the value from rememberedValue() differs
                    // from it.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        S4.b_2.q(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    F0.b_2.q(composerImpl, materialized, ComposeUiNode.SetModifier)
                    A0.p3_2.a(
                        N0.u_2.d(-490679943, A0.RecordTitleLambda(record, 24), composerImpl), null,
                        N0.u_2.d(997864854, r6.RelativeTimeLambda(7, record, relativeTime), composerImpl), null, null, null,
                        0.0f, 0.0f, composerImpl, 3078, 502
                    )
                    A0.w5_2.g(null, 0.0f, 0L, composerImpl, 0, 7)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // In this branch, source is the tab list, state is the selected index and extra is
                // the label map.
                val tabs = source as List<*>
                val selectedTab = state as MutableIntState
                val labels = extra as Map<*, *>
                val composerImpl = composer as Composer
                val flags = changed as Int
                // Only bits 1 and 128 are checked. For example, flags of 128 give 128 after
                // masking, so the second argument is false, while 129 gives 129, so it is true.
                if (composerImpl.shouldExecute(flags and 1, (flags and 0x81) != 128)) {
                    // The index guard keeps selectedTab.intValue inside tabs; otherwise no tab row is
                    // emitted.
                    if (!tabs.isEmpty() && selectedTab.intValue < tabs.size) {
                        // The two outcomes use different replace-group keys, so Compose treats the
                        // tab row and the empty case as different groups. Both are closed by
                        // end(false).
                        composerImpl.startReplaceGroup(950763245)
                        val selectedIndex = selectedTab.intValue
                        val modifier = Modifier.fillMaxWidth(1.0f)
                        // The theme colour is read through LocalColorScheme, so the row follows
                        // the current colour scheme. Its packed value is passed as a Long.
                        A0.w5_2.m(
                            0.0f, 0.0f, selectedIndex, 817889328,
                            (composerImpl.consume(LocalColorScheme) as ColorScheme).surfaceContainerLow.value.toLong(),
                            0L, composerImpl, z6.TabRowParts.emptyDivider,
                            N0.u_2.d(709742063, A0.TabsLambda(tabs, selectedTab, labels, 26), composerImpl),
                            modifier, null, null
                        )
                        A0.w5_2.g(null, 0.0f, 0L, composerImpl, 0, 7)
                    } else {
                        composerImpl.startReplaceGroup(946470024)
                    }
                    composerImpl.end(false)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
