package app.chat.list

import app.chat.ui2.ChatListModel
import app.chat.ui2.EntryContent
import app.chat.ui2.HeaderEntry
import app.chat.ui2.ItemEntry
import app.chat.ui2.ResultEntry
import androidx.compose.material3.DrawerState as ValidationState
import app.navigation.Destination
import androidx.compose.runtime.MutableState as g0_2
import androidx.compose.runtime.MutableFloatState as n0_2
import N0.t_2
import androidx.compose.ui.hapticfeedback.HapticFeedback as a_2
import androidx.compose.ui.input.pointer.PointerInputChange as u_2
import kotlinx.coroutines.CoroutineScope
import kotlin.NoWhenBranchMatchedException
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * One class backs three lambdas; each constructor fixes kind, and the six fields mean different
 * things per kind.
 */
class ChatListBuilder : Function1<Any?, Any?> {
    // Selects which of the three list lambdas this instance runs
    val kind: Int

    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?

    constructor(first: List<*>, second: Destination, third: Function1<*, *>, fourth: CoroutineScope, fifth: ValidationState?, sixth: Function1<*, *>) {
        kind = 0
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * Arguments are stored in fields other than their names; branch 1 reads them back through this
     * same mapping.
     */
    constructor(first: Function1<*, *>, sixth: Function1<*, *>, second: a_2, third: n0_2, fourth: g0_2<*>, fifth: g0_2<*>) {
        kind = 1
        this.third = first
        this.sixth = sixth
        this.first = second
        this.second = third
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor(first: ChatListModel, second: String, third: g0_2<*>, sixth: g0_2<*>, fourth: g0_2<*>, fifth: g0_2<*>) {
        kind = 2
        this.first = first
        this.second = second
        this.third = third
        this.sixth = sixth
        this.fourth = fourth
        this.fifth = fifth
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val pinned = first as List<*>
                val openConversation = second as Destination
                val openChannel = third as Function1<*, *>
                val scope = fourth as CoroutineScope
                val openMyChannel = sixth as Function1<*, *>
                val openFriendRequests = fifth as ValidationState?
                val listener = p1 as LazyListScope
                // The three section rows differ only in the trailing index 0, 1 and 2.
                val overview = SectionItemContent(openConversation, openChannel, scope, openFriendRequests, 0)
                listener.item("overview", content = itemContent(t_2(overview, true, -927652078)))
                val friends = SectionItemContent(openConversation, openChannel, scope, openFriendRequests, 1)
                listener.item("friends", content = itemContent(t_2(friends, true, 441730057)))
                val savedMessages = SectionItemContent(openConversation, openChannel, scope, openFriendRequests, 2)
                listener.item("saved_messages", content = itemContent(t_2(savedMessages, true, -1793314742)))
                listener.item("divider", content = SendMessageAction.dividerContent)
                val pinnedCount = pinned.size
                val filter = ListFilter(1, pinned)
                val pinnedItem = ConversationItemContent(pinned, openConversation, openChannel, scope, openFriendRequests, openMyChannel)
                // Emits one entry per pinned conversation, between the divider and the "last"
                // entry.
                listener.items(pinnedCount, filter, itemContent = indexedContent(t_2(pinnedItem, true, -1334818405)))
                listener.item("last", content = SendMessageAction.lastContent)
                return Unit
            }

            1 -> {
                val openMyChannel = third as Function1<Any?, Any?>
                val openFriendRequests = sixth as Function1<Any?, Any?>
                val stateFlow = first as a_2
                val listState = second as n0_2
                val canPullToRefresh = fourth as g0_2<Any?>
                val canKeepRefreshing = fifth as g0_2<Any?>
                val changes = p1 as List<*>
                // An empty change list leaves all state untouched.
                val change = changes.firstOrNull() as u_2? ?: return Unit
                val previousPosition = change.previousPosition.packedValue
                val position = change.position.packedValue
                // Positions are packed into a long: x in the high 32 bits, y in the low 32 bits
                val currentX = Float.fromBits((position shr 32).toInt())
                val previousX = Float.fromBits((previousPosition shr 32).toInt())
                // For example, x moving from 40 to 10 gives offsetX -30, which counts as moving to
                // the bottom.
                val offsetX = currentX - previousX
                val offsetY = Float.fromBits((position and 0xffffffffL).toInt()) -
                    Float.fromBits((previousPosition and 0xffffffffL).toInt())

                // A mostly vertical move near rest snaps the offset to 0 and latches
                // canPullToRefresh; an offsetX of exactly -30 does not qualify.
                if (offsetX > -30 && Math.abs(offsetY) > 30 && listState.floatValue >= -100) {
                    listState.floatValue = 0.0f
                    canPullToRefresh.value = true
                    return Unit
                }

                val isMoveToBottom = currentX < previousX
                if (isMoveToBottom || listState.floatValue <= -20) {
                    // While canPullToRefresh is set, the offset stops following the gesture; this
                    // branch never clears it.
                    if (canPullToRefresh.value as Boolean) {
                        return Unit
                    }

                    // The offset accumulates offsetX, so it grows more negative with each move to
                    // the bottom.
                    listState.floatValue = listState.floatValue + offsetX
                    openMyChannel(false)
                }
                // This is checked after the update, so it sees the new offset.
                if (isMoveToBottom && listState.floatValue <= -30) {
                    openFriendRequests(true)
                }

                // Set at -450 and cleared only back at -100 or above, so a(23) fires once per
                // pull.
                if (isMoveToBottom && listState.floatValue <= -450 && !(canKeepRefreshing.value as Boolean)) {
                    canKeepRefreshing.value = true
                    stateFlow.performHapticFeedback(HapticFeedbackType(23))
                } else if (canKeepRefreshing.value as Boolean && listState.floatValue >= -100) {
                    canKeepRefreshing.value = false
                }
                return Unit
            }

            else -> {
                val item = first as ChatListModel
                val key = second as String
                val stateFlow = third as g0_2<*>
                val otherState = sixth as g0_2<*>
                val canPullToRefresh = fourth as g0_2<*>
                val canKeepRefreshing = fifth as g0_2<*>
                val listener = p1 as LazyListScope
                for ((i, item2) in item.entries.withIndex()) {
                    if (item2 is HeaderEntry) {
                        // Appending the index keeps keys distinct when headers share a title.
                        var s = item2.title + "-" + i
                        val headerContent = HeaderItemContent(item2, 7)
                        listener.stickyHeader(s, content = indexedContent(t_2(headerContent, true, -274449236)))
                    } else if (item2 is ItemEntry) {
                        val record = item2.model.record
                        // An item without a record throws here.
                        val id = record!!.id
                        val itemContent = EntryContent(item2, key, stateFlow, otherState, canPullToRefresh, canKeepRefreshing, 0)
                        listener.item(id, content = itemContent(t_2(itemContent, true, 996938287)))
                    } else {
                        // Any entry type other than header, item or result throws.
                        if (item2 !is ResultEntry) {
                            throw NoWhenBranchMatchedException()
                        }
                        val id2 = item2.result.id
                        val resultContent = EntryContent(item2, key, stateFlow, otherState, canPullToRefresh, canKeepRefreshing, 1)
                        // A result without an id throws here.
                        listener.item(id2!!, content = itemContent(t_2(resultContent, true, -718660304)))
                    }
                }
                return Unit
            }
        }
    }
}

// The tracked lambdas typed as the list's item content they are handed to.
private fun itemContent(lambda: t_2): @Composable LazyItemScope.() -> Unit = typed(lambda)

private fun indexedContent(lambda: t_2): @Composable LazyItemScope.(Int) -> Unit = typed(lambda)

@Suppress("UNCHECKED_CAST")
private fun <T> typed(lambda: Any): T = lambda as T
