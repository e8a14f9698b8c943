/*
 * Tests ChatListBuilder in two of its constructor shapes. In the first it is a handler for pointer
 * changes that moves a swipe offset, reports thresholds through two callbacks and fires a haptic.
 * In the second it builds list content that is applied to a LazyListScope. Recorder fakes that
 * scope and only captures keys, so no item content is ever composed and the assertions compare key
 * order alone. The swipe test watches its side effects through plain mutable state holders and an
 * in-memory HapticFeedback.
 */
package app.chat.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import app.chat.model.User
import app.chat.store.Channel
import app.chat.ui2.ChatListModel
import app.chat.ui2.HeaderEntry
import app.chat.ui2.ItemEntry
import app.chat.ui2.ResultEntry
import org.junit.Assert.assertEquals
import org.junit.Test

class ChatListBuilderTest {
    /** Keeps the keys of what the list is given, sticky headers marked. */
    private class Recorder : LazyListScope {
        /**
         * Keys in call order; items() adds a null for each index when no key function is given.
         */
        val keys = mutableListOf<Any?>()

        override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
            keys += key
        }

        override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: @Composable LazyItemScope.(Int) -> Unit) {
            repeat(count) { keys += key?.invoke(it) }
        }

        /**
         * The "sticky:" prefix lets an assertion tell header keys apart from item keys.
         */
        override fun stickyHeader(key: Any?, contentType: Any?, content: @Composable LazyItemScope.(Int) -> Unit) {
            keys += "sticky:$key"
        }
    }

    // A move 30 to the left past -450 follows the gesture, reports both thresholds and fires the haptic once
    @Test
    fun leftSwipePastThresholdFiresHaptic() {
        val calls = mutableListOf<String>()
        val haptics = mutableListOf<HapticFeedbackType>()
        val haptic = object : HapticFeedback {
            override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) {
                haptics += hapticFeedbackType
            }
        }
        // Starts 20 short of -450 so a single drag of -30 crosses it: -430 + (10 - 40) = -460.
        val offset = mutableFloatStateOf(-430f)
        val latch = mutableStateOf<Any?>(false)
        val fired = mutableStateOf<Any?>(false)
        val swipe = ChatListBuilder({ it: Any? -> calls += "a$it" }, { it: Any? -> calls += "b$it" }, haptic, offset, latch, fired)
        // Current position (10, 5) and previous position (40, 5) give an x delta of -30 and a y
        // delta of 0, with the pointer pressed in both samples and not yet consumed.
        val change = PointerInputChange(PointerId(0), 1, Offset(10f, 5f), true, 0, Offset(40f, 5f), true, false)
        swipe(listOf(change))
        assertEquals(-460f, offset.floatValue)
        // The "a" and "b" prefixes show which callback ran with which value, and in what order.
        assertEquals(listOf("afalse", "btrue"), calls)
        assertEquals(listOf(HapticFeedbackType(23)), haptics)
        assertEquals(true, fired.value)
    }

    // Headers stick under "title-index"; channels are keyed by their record's id, users by theirs
    @Test
    fun sectionedListKeysEntries() {
        val list = Recorder()
        val model = ChatListModel(listOf(HeaderEntry("Channels"), ItemEntry(ItemEntry.Item(Channel("c1", "general"))), ResultEntry(User(null, "u1", "bob"))))
        val state = mutableStateOf<Any?>(null)
        // One state holder fills all four state slots; only keys are checked, so the slots never
        // need to differ.
        ChatListBuilder(model, "query", state, state, state, state)(list)
        assertEquals(listOf("sticky:Channels-0", "c1", "u1"), list.keys)
    }
}
