/*
 * Works as a one-argument function whose behaviour is fixed by the constructor chosen, recorded in
 * kind. Kinds 0 and 2 take a LazyListScope: kind 0 registers three fixed sections, a divider, the
 * pinned conversations and a closing entry, while kind 2 walks a ChatListModel's entries. Kind 1
 * instead takes a list of pointer changes and updates a horizontal offset, a vertical latch and a
 * haptic flag held in shared state objects. Constructor arguments are stored as Any? and cast back
 * inside invoke, so each branch must read the slots with the same mapping its constructor used.
 */
package app.chat.list

import app.chat.ui2.ChatListModel
import app.chat.ui2.EntryContent
import app.chat.ui2.HeaderEntry
import app.chat.ui2.ItemEntry
import app.chat.ui2.ResultEntry
import androidx.compose.material3.DrawerState
import app.navigation.Destination
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlin.NoWhenBranchMatchedException
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * Calling invoke with an argument of the wrong type for the current kind fails with a
 * ClassCastException at the cast.
 */
class ChatListBuilder : Function1<Any?, Any?> {
    // Selects which of the three list lambdas this instance runs
    val kind: Int

    /**
     * All six slots are filled by every constructor, but which value goes into which slot differs
     * by kind; for example, in kind 1 the first slot holds the HapticFeedback.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?

    constructor(first: List<*>, second: Destination, third: Function1<*, *>, fourth: CoroutineScope, fifth: DrawerState?, sixth: Function1<*, *>) {
        kind = 0
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * The parameters are stored out of order: first goes to third, second to first, and third to
     * second. The kind 1 branch reads them back with the same mapping, so changing either side
     * means changing both.
     */
    constructor(first: Function1<*, *>, sixth: Function1<*, *>, second: HapticFeedback, third: MutableFloatState, fourth: MutableState<*>, fifth: MutableState<*>) {
        kind = 1
        this.third = first
        this.sixth = sixth
        this.first = second
        this.second = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * The sixth parameter goes to sixth. The kind 2 branch passes third, sixth, fourth and fifth,
     * in that order, as the four states given to EntryContent.
     */
    constructor(first: ChatListModel, second: String, third: MutableState<*>, sixth: MutableState<*>, fourth: MutableState<*>, fifth: MutableState<*>) {
        kind = 2
        this.first = first
        this.second = second
        this.third = third
        this.sixth = sixth
        this.fourth = fourth
        this.fifth = fifth
    }

    override fun invoke(argument: Any?): Any? {
        when (kind) {
            // The constructors only set kind to 0, 1 or 2, so any other value would fall into the
            // else branch.
            0 -> {
                val pinned = first as List<*>
                val current = second as Destination
                val onOpenChannel = third as Function1<*, *>
                val scope = fourth as CoroutineScope
                val onOpen = sixth as Function1<*, *>
                val drawer = fifth as DrawerState?
                val listScope = argument as LazyListScope
                // The three section contents share the same arguments and differ only in their
                // trailing index, 0, 1 and 2, which are paired with the keys overview, friends and
                // saved_messages.
                val overview = SectionItemContent(current, onOpenChannel, scope, drawer, 0)
                j0.j.p(listScope, "overview", composableLambdaInstance(-927652078, true, overview), 2)
                val friends = SectionItemContent(current, onOpenChannel, scope, drawer, 1)
                j0.j.p(listScope, "friends", composableLambdaInstance(441730057, true, friends), 2)
                val savedMessages = SectionItemContent(current, onOpenChannel, scope, drawer, 2)
                j0.j.p(listScope, "saved_messages", composableLambdaInstance(-1793314742, true, savedMessages), 2)
                // The divider and last entries reuse shared contents from SendMessageAction
                // instead of building new lambdas.
                j0.j.p(listScope, "divider", SendMessageAction.dividerContent, 2)
                val pinnedCount = pinned.size
                // Both the count and the keys come from the same pinned list, so they stay the
                // same length.
                val keys = ConversationKeys(1, pinned)
                val pinnedItem = ConversationItemContent(pinned, current, onOpenChannel, scope, drawer, onOpen)
                j0.j.q(listScope, pinnedCount, keys, composableLambdaInstance(-1334818405, true, pinnedItem), 4)
                j0.j.p(listScope, "last", SendMessageAction.lastContent, 2)
                return Unit
            }

            1 -> {
                val onFollow = third as Function1<Any?, Any?>
                val onPastStart = sixth as Function1<Any?, Any?>
                val hapticFeedback = first as HapticFeedback
                val offset = second as MutableFloatState
                val verticalLatched = fourth as MutableState<Any?>
                val hapticFired = fifth as MutableState<Any?>
                val changes = argument as List<*>
                // Only the first change is used. An empty list returns without touching any state.
                val change = changes.firstOrNull() as PointerInputChange? ?: return Unit
                val previousPosition = change.previousPosition.packedValue
                val position = change.position.packedValue
                // Positions are packed into a long: x in the high 32 bits, y in the low 32 bits
                val currentX = Float.fromBits((position shr 32).toInt())
                val previousX = Float.fromBits((previousPosition shr 32).toInt())
                // For example, x moving from 40 to 10 gives offsetX -30, which counts as moving to
                // the left.
                val offsetX = currentX - previousX
                // The y delta is taken from the low 32 bits; for example, y moving from 200 to 240
                // gives offsetY 40.
                val offsetY = Float.fromBits((position and 0xffffffffL).toInt()) -
                    Float.fromBits((previousPosition and 0xffffffffL).toInt())

                // A mostly vertical move near rest snaps the offset to 0 and latches
                // verticalLatched; an offsetX of exactly -30 does not qualify.
                if (offsetX > -30 && Math.abs(offsetY) > 30 && offset.floatValue >= -100) {
                    // For example, offsetX -5, offsetY 40 and an offset of -50 reset the offset to
                    // 0 and set the latch.
                    offset.floatValue = 0.0f
                    verticalLatched.value = true
                    return Unit
                }

                // The comparison is strict, so a move with no change in x is not treated as a move
                // to the left. Once the offset is at -20 or below, rightward moves are also added;
                // for example, -100 plus an offsetX of 30 gives -70.
                val isMoveToLeft = currentX < previousX
                if (isMoveToLeft || offset.floatValue <= -20) {
                    // While verticalLatched is set, the offset stops following the gesture; this
                    // branch never clears it.
                    if (verticalLatched.value as Boolean) {
                        return Unit
                    }

                    // The offset accumulates offsetX, so it grows more negative with each move to
                    // the left.
                    offset.floatValue += offsetX
                    onFollow(false)
                }
                // This fires on every leftward move while the offset is at -30 or below, not only
                // on the first crossing.
                if (isMoveToLeft && offset.floatValue <= -30) {
                    onPastStart(true)
                }

                // Set at -450 and cleared only back at -100 or above, so the haptic fires once per
                // pull.
                if (isMoveToLeft && offset.floatValue <= -450 && !(hapticFired.value as Boolean)) {
                    hapticFired.value = true
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.GestureThresholdActivate)
                } else if (hapticFired.value as Boolean && offset.floatValue >= -100) {
                    hapticFired.value = false
                }
                return Unit
            }

            else -> {
                val item = first as ChatListModel
                val key = second as String
                val firstState = third as MutableState<*>
                val secondState = sixth as MutableState<*>
                val thirdState = fourth as MutableState<*>
                val fourthState = fifth as MutableState<*>
                val listScope = argument as LazyListScope
                for ((index, entry) in item.entries.withIndex()) {
                    if (entry is HeaderEntry) {
                        // Appending the index keeps keys distinct when two headers share a title,
                        // for example "Today-0" and "Today-3".
                        var headerKey = entry.title + "-" + index
                        val headerContent = HeaderItemContent(entry, 7)
                        j0.j.r(listScope, headerKey, composableLambdaInstance(-274449236, true, headerContent))
                    } else if (entry is ItemEntry) {
                        val record = entry.model.record
                        // A null record throws a NullPointerException here; otherwise the record
                        // id serves as the item's key.
                        val id = record!!.id
                        // Items and results use the same EntryContent and the same states; only
                        // the trailing 0 or 1 tells them apart.
                        val itemContent = EntryContent(entry, key, firstState, secondState, thirdState, fourthState, 0)
                        j0.j.p(listScope, id, composableLambdaInstance(996938287, true, itemContent), 2)
                    } else {
                        if (entry !is ResultEntry) {
                            // Any entry that is not a header, item or result throws, which stops
                            // building the whole list.
                            throw NoWhenBranchMatchedException()
                        }
                        val resultId = entry.result.id
                        val resultContent = EntryContent(entry, key, firstState, secondState, thirdState, fourthState, 1)
                        // A null result id throws a NullPointerException.
                        j0.j.p(listScope, resultId!!, composableLambdaInstance(-718660304, true, resultContent), 2)
                    }
                }
                return Unit
            }
        }
    }
}
