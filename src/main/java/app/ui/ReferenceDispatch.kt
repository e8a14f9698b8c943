/*
 * Runs one of several receiver calls, chosen by an integer mode, behind a zero-argument function
 * reference. Modes 0–3 launch a ChannelScreenViewModel suspend call in its viewModelScope. Mode 9
 * either edits the current message or rewrites the draft's mentions and emoji shortcodes before
 * launching a send. Mode 4 walks up from the current focus target through its layout ancestors,
 * passing state to pending event nodes, then resets its receiver's collections and flag;
 * deactivateAll scans a packed metadata array to mark the remaining nodes Inactive. The remaining
 * modes work on Android views and content capture or call members of their receivers.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.ui.platform.AndroidComposeView
import androidx.core.view.ViewCompat
import androidx.lifecycle.viewModelScope
import app.chat.ChannelScreenViewModel
import app.model.schema.ChannelType
import app.chat.store.AppDispatchers
import app.text.MentionSyntax
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/** Bound function references; [mode] selects which receiver call [invoke] performs. */
class ReferenceDispatch(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val mode: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    /**
     * Binds sendPendingMessage on a ChannelScreenViewModel with no arguments, using mode 9.
     */
    constructor(receiver: Any?) : this(
        0,
        receiver,
        ChannelScreenViewModel::class.java,
        "sendPendingMessage",
        "sendPendingMessage()V",
        0,
        9,
    )

    /**
     * Each mode casts receiver to a different type, so a receiver that does not match its mode
     * throws ClassCastException. Mode 11 returns a value or null, mode 13 returns the focus rect,
     * and the rest return Unit.
     */
    override fun invoke(): Any? {
        // Any mode outside 0–14 falls to the final branch, which casts to x0.l0_2 and calls k.
        return when (mode) {
            // Modes 0–3 return Unit at once; the suspend call runs later in viewModelScope, so its
            // failures surface in that coroutine rather than from invoke.
            0 -> { val viewModel = receiver as ChannelScreenViewModel; viewModel.viewModelScope.launch { viewModel.sendTyping() }; Unit }
            1 -> { val viewModel = receiver as ChannelScreenViewModel; viewModel.viewModelScope.launch { viewModel.sendMessageToActiveChannel() }; Unit }
            2 -> { val viewModel = receiver as ChannelScreenViewModel; viewModel.viewModelScope.launch { viewModel.fetchHistory() }; Unit }
            3 -> { val viewModel = receiver as ChannelScreenViewModel; viewModel.viewModelScope.launch { viewModel.loadChannel() }; Unit }
            4 -> {
                val invalidationManager = receiver as W0.g_2
                val focusTargets = invalidationManager.d
                val focusEvents = invalidationManager.e
                // A null result means there is no target; every node still in focusEvents is then
                // set Inactive and the ancestor walk is skipped.
                val focusTarget = invalidationManager.c.invoke() as W0.A_2?
                if (focusTarget == null) {
                    deactivateAll(focusEvents)
                } else if (focusTarget.Z_3) {
                    // g1 runs only when a(focusTarget) on focusTargets is true, and state is read
                    // after it, so the value passed upward reflects g1.
                    if (focusTargets.a(focusTarget)) {
                        focusTarget.g1()
                    }
                    val state = focusTarget.f1()
                    // error throws IllegalStateException here, so b is not invoked, the
                    // collections are not touched and f keeps its value.
                    if (!focusTarget.c.Z_3) {
                        error("visitAncestors called on an unattached node")
                    }
                    // Walk up the ancestors, handing the target's state to pending focus event nodes.
                    var node: R0.r_2? = focusTarget.c
                    var layoutNode: q1.L_2? = q1.o_2.g(focusTarget)
                    var focusTargetCount = 0
                    while (layoutNode != null) {
                        // A layout node whose x has neither bit of 0x1400 is skipped without
                        // visiting its nodes.
                        if ((layoutNode.D0.e.x and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.w
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        focusTargetCount++
                                    }
                                    if (node is W0.e_2 && focusEvents.a(node)) {
                                        // Event nodes met while at most one node with bit 0x400
                                        // has been counted get the target's own state; once a
                                        // second is counted, higher event nodes get ActiveParent
                                        // instead.
                                        if (focusTargetCount <= 1) {
                                            node.A0(state)
                                        } else {
                                            node.A0(W0.w_2.ActiveParent)
                                        }
                                        focusEvents.l(node)
                                    }
                                }
                                node = node.y
                            }
                        }
                        layoutNode = layoutNode.G()
                        // After moving up, the inner walk restarts from the parent's D0.d; a null
                        // parent ends both loops.
                        node = layoutNode?.D0?.d
                    }
                    deactivateAll(focusEvents)
                }
                // These steps run on every path that does not throw (no target, Z_3 false, or
                // after the walk), so f is cleared each time.
                invalidationManager.b.invoke()
                focusTargets.e()
                focusEvents.e()
                invalidationManager.f = false
                Unit
            }
            5 -> {
                val focusNode = receiver as W0.m_2
                // c is invoked when l is null or when f reports Inactive; otherwise nothing
                // happens.
                if (focusNode.l == null || focusNode.f.f1() == W0.w_2.Inactive) focusNode.c.invoke()
                Unit
            }
            // Modes 6 and 7 make the same call.
            6 -> { (receiver as c.x_2).e(); Unit }
            7 -> { (receiver as c.x_2).e(); Unit }
            8 -> { (receiver as ha.h_2).k1(); Unit }
            9 -> {
                val viewModel = receiver as ChannelScreenViewModel
                // While a message is being edited the draft is not rewritten; editMessage is
                // launched instead.
                if (viewModel.editingMessage != null) {
                    viewModel.viewModelScope.launch { viewModel.editMessage() }
                } else {
                    var content = viewModel.draftContent.value
                    val serverId = viewModel.channel.value?.server
                    // Turn user mentions into id references.
                    for (mention in MentionSyntax.userMention.findAll(content).map { it.value }.toList()) {
                        val (username, discriminator) =
                            MentionSyntax.userMention.matchEntire(mention)?.destructured ?: continue
                        // The first user with the same username and discriminator wins; a match
                        // with a null id leaves the mention as typed.
                        val user = AppDispatchers.users.values.firstOrNull {
                            it.username == username && it.discriminator == discriminator
                        }
                        if (user != null) {
                            val userId = user.id ?: continue
                            content = content.replace(mention, "<@" + userId + ">")
                        }
                    }
                    // Turn channel mentions into id references, limited to text channels of the current server.
                    for (mention in MentionSyntax.channelMention.findAll(content).map { it.value }.toList()) {
                        val (channelName) = MentionSyntax.channelMention.matchEntire(mention)?.destructured ?: continue
                        val channel = AppDispatchers.channels.values.firstOrNull {
                            // With a null serverId only channels whose server is also null can
                            // match.
                            it.name == channelName && it.server == serverId && it.channelType == ChannelType.TextChannel.name
                        }
                        if (channel != null) {
                            val name = channel.name
                            if (name != null) {
                                content = content.replace("#" + name, "<#" + channel.id + ">")
                            }
                        }
                    }
                    // Replace emoji shortcodes with their unicode text.
                    for (token in MentionSyntax.emojiShortcode.findAll(content).map { it.value }.toList()) {
                        val (shortcode) = MentionSyntax.emojiShortcode.matchEntire(token)?.destructured ?: continue
                        val emojis = MentionSyntax.emojis
                        // Categories are searched in order and the first holding the shortcode
                        // supplies the emoji; unknown shortcodes stay as typed.
                        val emoji = emojis.categories.asSequence().mapNotNull { it[shortcode] }.firstOrNull()
                        // Character.toChars yields two chars for a code point above 0xFFFF, so
                        // each code point becomes a complete string even outside the basic plane.
                        val unicode = emoji?.codePoints?.joinToString("") { String(Character.toChars(it)) } ?: continue
                        content = content.replace(":" + shortcode + ":", unicode)
                    }
                    // replies is copied before launch so the coroutine sends the replies as they
                    // were at this moment.
                    val replies = viewModel.replies.toList()
                    viewModel.viewModelScope.launch { viewModel.sendMessage(content, replies) }
                }
                Unit
            }
            10 -> {
                val clock = receiver as q0.U0_2
                // b.P(-1) is called only when e.i(Unit) returns an eb.n_2 instance.
                if (clock.e.i(Unit) is eb.n_2) {
                    clock.b.P(-1)
                }
                Unit
            }
            11 -> {
                val view = receiver as View
                val sdkInt = Build.VERSION.SDK_INT
                // Importance is set only from API 30, while the session is read from API 29; below
                // 29 or with no session, mode 11 returns null.
                if (sdkInt >= Build.VERSION_CODES.R) {
                    ViewCompat.setImportantForContentCapture(view, ViewCompat.IMPORTANT_FOR_CONTENT_CAPTURE_YES)
                }
                var contentCapture: u1.a_2? = null
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    val session: ContentCaptureSession? = view.contentCaptureSession
                    if (session != null) {
                        contentCapture = u1.a_2(session, view)
                    }
                }
                contentCapture
            }
            12 -> {
                val view = receiver as AndroidComposeView
                if (!view.isFocused && !view.hasFocus()) {
                    if (view.hasFocus()) {
                        view.findFocus()?.clearFocus()
                        view.clearFocus()
                    }
                } else {
                    // Reached when the view or one of its descendants holds focus.
                    view.clearFocus()
                }
                Unit
            }
            13 -> (receiver as AndroidComposeView).getEmbeddedViewFocusRect()
            14 -> {
                val target = receiver as x0.l0_2
                // b runs before i.
                target.b()
                target.i()
                Unit
            }
            else -> { (receiver as x0.l0_2).k(); Unit }
        }
    }

    /** Marks every node still left in [focusEvents] inactive. */
    private fun deactivateAll(focusEvents: V.X_2) {
        // Each long in metadata packs eight one-byte slots, and slot j of group i maps to
        // elements[i*8+j]; a metadata array shorter than two longs is not scanned.
        val elements = focusEvents.b
        val metadata = focusEvents.a
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // Skip groups without any full slot.
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // count is 8 for groups before lastIndex and 7 for the last: with lastIndex 2,
                    // i=0 gives (-2).inv()=1, shifted to 0, so count 8; i=2 gives 0.inv()=-1,
                    // shifted to 1, so count 7.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // A byte below 128 has its top bit clear and marks an occupied slot.
                        if ((slot and 0xffL) < 128L) {
                            (elements[(i shl 3) + j] as W0.e_2).A0(W0.w_2.Inactive)
                        }
                        slot = slot shr 8
                    }
                    // Only the last group is short, so the scan stops there.
                    if (count != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
    }
}
