package app.chat.list

import app.chat.ui2.ChatListModel
import app.chat.ui2.EntryContent
import app.chat.ui2.HeaderEntry
import app.chat.ui2.ItemEntry
import app.chat.ui2.ResultEntry
import app.lambda.ValidationState
import app.navigation.Destination
import F0.g0_2
import F0.n0_2
import N0.t_2
import g1.a_2
import k1.u_2
import kotlinx.coroutines.CoroutineScope
import kotlin.NoWhenBranchMatchedException
import androidx.compose.foundation.lazy.LazyListScope
import F0.h
import F0.i
import g1.a
import k1.c
import k1.g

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
                j0.j.p(listener, "overview", t_2(overview, true, -927652078), 2)
                val friends = SectionItemContent(openConversation, openChannel, scope, openFriendRequests, 1)
                j0.j.p(listener, "friends", t_2(friends, true, 441730057), 2)
                val savedMessages = SectionItemContent(openConversation, openChannel, scope, openFriendRequests, 2)
                j0.j.p(listener, "saved_messages", t_2(savedMessages, true, -1793314742), 2)
                j0.j.p(listener, "divider", SendMessageAction.dividerContent, 2)
                val pinnedCount = pinned.size
                val filter = ListFilter(1, pinned)
                val pinnedItem = ConversationItemContent(pinned, openConversation, openChannel, scope, openFriendRequests, openMyChannel)
                // Emits one entry per pinned conversation, between the divider and the "last"
                // entry.
                j0.j.q(listener, pinnedCount, filter, t_2(pinnedItem, true, -1334818405), 4)
                j0.j.p(listener, "last", SendMessageAction.lastContent, 2)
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
                val previousPosition = change.g
                val position = change.c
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
                if (offsetX > -30 && Math.abs(offsetY) > 30 && listState.h() >= -100) {
                    listState.i(0.0f)
                    canPullToRefresh.value = true
                    return Unit
                }

                val isMoveToBottom = currentX < previousX
                if (isMoveToBottom || listState.h() <= -20) {
                    // While canPullToRefresh is set, the offset stops following the gesture; this
                    // branch never clears it.
                    if (canPullToRefresh.value as Boolean) {
                        return Unit
                    }

                    // The offset accumulates offsetX, so it grows more negative with each move to
                    // the bottom.
                    listState.i(listState.h() + offsetX)
                    openMyChannel(false)
                }
                // This is checked after the update, so it sees the new offset.
                if (isMoveToBottom && listState.h() <= -30) {
                    openFriendRequests(true)
                }

                // Set at -450 and cleared only back at -100 or above, so a(23) fires once per
                // pull.
                if (isMoveToBottom && listState.h() <= -450 && !(canKeepRefreshing.value as Boolean)) {
                    canKeepRefreshing.value = true
                    stateFlow.a(23)
                } else if (canKeepRefreshing.value as Boolean && listState.h() >= -100) {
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
                        j0.j.r(listener, s, t_2(headerContent, true, -274449236))
                    } else if (item2 is ItemEntry) {
                        val record = item2.model.record
                        // An item without a record throws here.
                        val id = record!!.id
                        val itemContent = EntryContent(item2, key, stateFlow, otherState, canPullToRefresh, canKeepRefreshing, 0)
                        j0.j.p(listener, id, t_2(itemContent, true, 996938287), 2)
                    } else {
                        // Any entry type other than header, item or result throws.
                        if (item2 !is ResultEntry) {
                            throw NoWhenBranchMatchedException()
                        }
                        val id2 = item2.result.id
                        val resultContent = EntryContent(item2, key, stateFlow, otherState, canPullToRefresh, canKeepRefreshing, 1)
                        // A result without an id throws here.
                        j0.j.p(listener, id2!!, t_2(resultContent, true, -718660304), 2)
                    }
                }
                return Unit
            }
        }
    }
}
