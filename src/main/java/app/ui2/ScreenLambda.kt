/*
 * Turns one class into many composable bodies: each ScreenLambda holds an integer kind and two
 * untyped arguments, and invoke() uses kind to pick a branch and cast those arguments to the types
 * that branch expects. Most kinds just forward the two arguments to a screen-level show function.
 * The rest build their content inline on the Composer: they check the changed bits, cache click
 * actions in remembered slots, and open and close replace groups and reusable nodes in matching
 * pairs. Any kind outside 0–21 lands in the final else branch. A kind paired with the wrong
 * argument types fails only when it is composed, as a ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import A0.i8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.navigation.NavController
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.LocalContentColor
import android.content.Context
import app.actions.CloseDialogAction
import app.api.ApiClient
import app.chat.ui2.ReportScreenContent
import app.chat.ui2.StateContentLambda
import app.components.showApiError
import app.components.showRemoteImage
import app.model.schema.ChannelType
import app.dialogs.showChannelType
import app.dialogs.showErrorDialog
import app.invite.InviteCodes
import app.model.schema.ApiErrorBody
import app.model.schema.ChannelInfo
import app.model.schema.ChannelSummary
import app.model.schema.ReportTarget
import app.plugins.PluginConfig
import app.profile.AccountSettings
import app.settings.ProfileDetailViewModel
import app.profile.ProfileViewModel
import app.settings.TypingSetting
import app.settings.ThemeColor
import app.settings.ThemeColors
import app.profile.ThemeViewModel
import app.settings.launchButtonContent
import app.settings.showGroup
import app.settings.showLaunched
import app.settings.showProfile
import app.settings.showProfileDetail
import app.settings.showThemeColor
import app.settings.showThemeColors
import app.settings.showThemeScreen
import app.settings.showTyping
import app.ui.SessionScreen
import app.ui.chat.StringResourceHelper
import app.ui.chat.alphaModifier
import app.ui.chat.isEmoji
import app.ui.chat.showActionItem
import app.ui.chat.showAstNode
import app.ui.chat.showChannelSummary
import app.ui.compose.PickerComposables
import app.ui.compose.PickerContentLambda
import app.ui.compose.PickerState
import app.ui3.DispatchingAction
import chat.stoat.ndk.AstNode
import java.util.Locale
import app.ui.showSessionScreen
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import runtime.shouldExecute
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import runtime.end
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState

/**
 * Callable as (Composer, Int) -> Unit, so an instance can be passed wherever a composable lambda
 * taking a composer and a changed mask is expected; the fields below are set once in a constructor
 * and never reassigned.
 */
class ScreenLambda : Function2<Composer, Int, Unit> {
    /**
     * Selects the branch in invoke(); values 0–21 have their own branches and every other value,
     * negative ones included, runs the else branch, which expects a TextFieldState and a
     * MutableState.
     */
    @JvmField
    val kind: Int
    /**
     * Untyped on purpose: each branch casts first and second itself, so the caller must pair them
     * with a kind that expects those exact types and order.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        // Arguments come in the order kind, first, second.
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Same fields as the other constructor with kind moved last; dummy is accepted only to give
     * this overload a different signature and is never stored or read.
     */
    constructor(first: Any?, second: Any?, dummy: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * The inline branches read bits 0 and 1 of changed: for changed = 3 they pass 1 and true to
     * shouldExecute, for changed = 2 they pass 0 and false, and when shouldExecute returns false
     * they call skipToGroupEnd() instead of emitting anything.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Delegating kinds pass F0.b_2.v(1) as the last argument instead of the changed value
            // this invoke() received.
            0 -> showSessionScreen(first as NavController, second as ApiClient, composer, F0.b_2.v(1))
            1 -> showChannelSummary(first as ChannelSummary, second as Modifier, composer, F0.b_2.v(1))
            2 -> showErrorDialog(first as NavController, second as Function0<Unit>, composer, F0.b_2.v(1))
            3 -> showChannelType(first as NavController, second as ChannelType, composer, F0.b_2.v(1))
            4 -> showApiError(first as ApiErrorBody, second as Function0<Unit>, composer, F0.b_2.v(1))
            5 -> showAstNode(first as AstNode, second as Modifier, composer, F0.b_2.v(1))
            6 -> showThemeScreen(first as NavController, second as ThemeViewModel, composer, F0.b_2.v(1))
            7 -> {
                // Kind 7 shows a plugin's name, then a line built from its version, a middle dot
                // and suffix; for version "1.2" and suffix "beta" that line reads "1.2 · beta".
                val plugin = first as PluginConfig
                val suffix = second as CharSequence
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Column layout node with 8 spacing between its children
                    val measurePolicy = h0.v_2.a(Arrangement.spacedBy(8.dp), Alignment.Start, composer, 6)
                    // The key hash and the composition-local map are read before
                    // startReusableNode(), so they describe this call site rather than the node
                    // about to be opened.
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = R0.a_2.c(composer, Modifier)
                    val nodeFactory = q1.k.b
                    // A new node is created only while the composer is inserting, that is, when
                    // this position has no node yet; on recomposition useNode() reuses the
                    // existing one.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    F0.b_2.q(composer, measurePolicy, q1.k.g)
                    F0.b_2.q(composer, localMap, q1.k.f)
                    val setKeyHash = q1.k.j_2
                    // The key hash is written when inserting is true or when the value from rememberedValue() differs
                    // from compoundKeyHash.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        S4.b_2.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    F0.b_2.q(composer, modifier, q1.k.d)
                    i8_2.b(
                        plugin.name, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142
                    )
                    // Only this second line gets alphaModifier at 0.7, so it appears at 70%
                    // opacity under the full-opacity name.
                    i8_2.b(
                        plugin.info.version + " \u00b7 " + suffix, alphaModifier(Modifier, 0.7f), 0L, null, 0L,
                        null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140
                    )
                    // end(true) closes the node started by startReusableNode(), after both texts have been emitted
                    // inside it.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> showProfile(first as NavController, second as ProfileViewModel, composer, F0.b_2.v(1))
            9 -> showTyping(first as NavController, second as TypingSetting, composer, F0.b_2.v(1))
            10 -> {
                // Kind 10 emits a button-like element whose click runs a DispatchingAction of kind
                // 4 built from the profile view model and the context.
                val profile = first as ProfileViewModel
                val context = second as Context
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Kotlin's Boolean `or` does not short-circuit, so changedInstance() runs for both
                    // profile and context on every pass, even when the first already
                    // reports a change.
                    val invalid = composer.changedInstance(profile) or composer.changedInstance(context)
                    var onClick = composer.rememberedValue()
                    // The cached onClick is rebuilt only when either input reports a change or the
                    // slot still holds Composer.Empty; otherwise the DispatchingAction stored earlier is
                    // reused.
                    if (invalid || onClick == Composer.Empty) {
                        // The action captures profile and context directly, which is why a change
                        // to either one has to rebuild it.
                        onClick = DispatchingAction(4, profile, context)
                        composer.updateRememberedValue(onClick)
                    }
                    // The remembered onClick is passed first and launchButtonContent ninth; the
                    // remaining slots are left null or false.
                    A0.w5_2.b(
                        onClick as Function0<Unit>, null, false, null, null, null, null, null,
                        launchButtonContent, composer, 805306368, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val navController = first as NavController
                val profile = second as ProfileViewModel
                showLaunched(navController, profile, composer, F0.b_2.v(1))
            }
            12 -> {
                // Kind 12 marks whether this locale is the one currently chosen in the account
                // settings.
                val locale = first as Locale
                val settings = second as AccountSettings
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val languageTag = locale.toLanguageTag()
                    // The settings value is cast to a nullable Locale, so an unset selection
                    // yields null, while a value of any other type throws.
                    val selected = settings.locale.value as Locale?
                    A0.t5_2.a(languageTag == selected?.toLanguageTag(), null, false, null, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val navController = first as NavController
                val settings = second as AccountSettings
                showGroup(navController, settings, composer, F0.b_2.v(1))
            }
            14 -> showProfileDetail(first as NavController, second as ProfileDetailViewModel, composer, F0.b_2.v(1))
            15 -> showThemeColor(first as NavController, second as ThemeColor, composer, F0.b_2.v(1))
            16 -> showThemeColors(first as NavController, second as ThemeColors, composer, F0.b_2.v(1))
            17 -> {
                // Kind 17 picks a label for a channel: a null channelInfo falls through to
                // A0.g_2.h below, a mapped type of 1 or 2 formats the name, and other types use
                // the name or, when the name is null, A0.g_2.h.
                val channelInfo = first as ChannelInfo?
                val fallbackName = second as String
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    var rawText: String? = null
                    if (channelInfo == null) {
                        composer.startReplaceGroup(-1802562175)
                    } else {
                        rawText = channelInfo.name
                        composer.startReplaceGroup(-1802562174)
                        val type = channelInfo.type
                        // A null type maps to -1, which is neither 1 nor 2; otherwise the ordinal
                        // indexes PickerComposables.switchMap, so that array must have an entry
                        // for every ChannelType value.
                        val mapped = if (type == null) -1 else PickerComposables.switchMap[type.ordinal]
                        if (mapped != 1 && mapped != 2) {
                            composer.startReplaceGroup(195948058)
                            if (rawText == null) {
                                rawText = A0.g_2.h(composer, -1102057256, 2131951734, composer, false)
                            } else {
                                composer.startReplaceGroup(-1102057752)
                                composer.end(false)
                            }
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(-1102064764)
                            // fallbackName is used only here, in place of a null channel name; it
                            // is never used for other types or for a null channelInfo.
                            rawText = StringResourceHelper.format(
                                2131951740,
                                arrayOf<Any>(rawText ?: fallbackName),
                                composer
                            )
                            composer.end(false)
                        }
                    }
                    // On every path each startReplaceGroup() call is closed by exactly one end(false) before the
                    // text is drawn; adding a branch must keep that pairing.
                    composer.end(false)
                    // rawText is still null here whenever channelInfo was null, because only the
                    // non-null path assigns it.
                    if (rawText == null) {
                        rawText = A0.g_2.h(composer, -1166510806, 2131951734, composer, false)
                    } else {
                        // When text already exists, this branch opens and immediately closes an
                        // empty replace group instead of calling A0.g_2.h.
                        composer.startReplaceGroup(-1166526058)
                        composer.end(false)
                    }
                    // The final label is passed with 2 and 1 in the slots where the other calls in
                    // this class pass 0 and 0.
                    i8_2.b(
                        rawText, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                        composer, 0, 24960, 241662
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            18 -> {
                // Kind 18 animates the picker in and out according to a State it reads on each
                // composition.
                val isVisible = first as androidx.compose.runtime.State<*>
                val pickerState = second as PickerState
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The cast to Boolean throws if the state holds anything else; because the
                    // value is read here, this body recomposes when the state changes.
                    val visible = isVisible.value as Boolean
                    val fadeSpec = SessionScreen.fadeSpec
                    // Both the enter and exit transitions are built from the same
                    // SessionScreen.fadeSpec, and the animated content is a PickerContentLambda of
                    // kind 3 over pickerState.
                    androidx.compose.animation.b_2.b(
                        visible,
                        null,
                        fadeIn(fadeSpec),
                        fadeOut(fadeSpec),
                        null,
                        N0.u_2.d(197352926, PickerContentLambda(pickerState, 3), composer),
                        composer,
                        196608,
                        18
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                // Kind 19 shows the invite dialog for a channel name, with a remembered close
                // action bound to the showDialog state.
                val channelName = first as String
                val showDialog = second as MutableState<Any?>
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    var onInvite = composer.rememberedValue()
                    // No input is checked here, so the CloseDialogAction is built once and keeps
                    // the first showDialog it was given, even if a later call passes another.
                    if (onInvite == Composer.Empty) {
                        // CloseDialogAction gets the dialog state and the constant 25.
                        onInvite = CloseDialogAction(showDialog, 25)
                        composer.updateRememberedValue(onInvite)
                    }
                    // This overload takes the flags value and composer before the channel name and
                    // the action.
                    InviteCodes.showInviteDialog(48, composer, channelName, onInvite as Function0<Unit>)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                // Kind 20 renders one reaction chip; reactions maps each emoji key to its list of
                // reacting users.
                val emoji = first as String
                val reactions = second as Map<String, List<*>>?
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // isEmoji picks the layout: when true, a row with an image, a gap and a count;
                    // otherwise one text made of the emoji string and the count.
                    if (isEmoji(emoji)) {
                        composer.startReplaceGroup(-397291870)
                        // Row layout node holding the emoji image, a spacer and the count
                        val measurePolicy = h0.u0_2.a(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                        val compositeKeyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val modifier = R0.a_2.c(composer, Modifier)
                        val nodeFactory = q1.k.b
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        F0.b_2.q(composer, measurePolicy, q1.k.g)
                        F0.b_2.q(composer, localMap, q1.k.f)
                        val setKeyHash = q1.k.j_2
                        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                            S4.b_2.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                        }
                        F0.b_2.q(composer, modifier, q1.k.d)
                        val imageDefaults = R4.o_2.a
                        // The image address is the emoji string appended directly to a fixed
                        // prefix string, so emoji is used as a path segment exactly as given.
                        showRemoteImage(
                            "https://cdn.example/autumn/emojis/" + emoji,
                            null,
                            Modifier.size(16.dp),
                            null,
                            0,
                            0,
                            false,
                            composer,
                            432,
                            120
                        )
                        h0.b_2.b(composer, Modifier.size(6.dp))
                        // A null map, a missing key or a null list all give a count of 0; for
                        // example, reactions = {"abc": [u1, u2]} with emoji "abc" gives "2".
                        val users = reactions?.get(emoji) as List<*>?
                        val count = users?.size ?: 0
                        // The style comes from i8_2.a with fontFeatureSettings "tnum", the
                        // OpenType tabular-figures feature, so each digit has the same width as
                        // the count changes.
                        i8_2.b(
                            count.toString(), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.consume(i8_2.a) as TextStyle).copy(fontFeatureSettings = "tnum"),
                            composer, 0, 0, 131070
                        )
                        // Closing calls run in reverse order of the opens: end(true) for the startReusableNode()
                        // node, then end(false) for startReplaceGroup(-397291870).
                        composer.end(true)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-396479732)
                        val users = reactions?.get(emoji) as List<*>?
                        val count = users?.size ?: 0
                        // The text joins the emoji and the count with one space, for example "abc
                        // 3".
                        i8_2.b(
                            emoji + " " + count, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.consume(i8_2.a) as TextStyle).copy(fontFeatureSettings = "tnum"),
                            composer, 0, 0, 131070
                        )
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                // Kind 21 shows one report menu entry from the fixed ReportScreenContent pieces,
                // with a click action tied to the context and the report target.
                val context = first as Context
                val reportTarget = second as ReportTarget
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val header = ReportScreenContent.headerContent
                    val title = ReportScreenContent.titleContent
                    val body = ReportScreenContent.bodyContent
                    // The colour is the LocalContentColor value at 0.5 alpha.
                    val color = (composer.consume(LocalContentColor) as Color).copy(alpha = 0.5f)
                    val invalid = composer.changedInstance(context) or composer.changedInstance(reportTarget)
                    var onClick = composer.rememberedValue()
                    // The same caching rule as kind 10 applies: the action is rebuilt when context
                    // or reportTarget changes, or when the slot still holds Composer.Empty.
                    if (invalid || onClick == Composer.Empty) {
                        // DispatchingAction is built with kind 17 here and kind 4 in branch 10, so
                        // the same class carries different behaviour depending on that first
                        // argument.
                        onClick = DispatchingAction(17, context, reportTarget)
                        composer.updateRememberedValue(onClick)
                    }
                    // header, title and body are passed in that order, then null, the dimmed
                    // colour and the remembered click action.
                    showActionItem(header, title, body, null, color, onClick as Function0<Unit>, composer, 438, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The else branch shows a titled text field bound to buttonState, with
                // editingMessage driving an extra state-dependent part.
                val buttonState = first as TextFieldState
                val editingMessage = second as MutableState<Any?>
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Column layout node with 16 spacing between its children
                    val measurePolicy = h0.v_2.a(Arrangement.spacedBy(16.dp), Alignment.Start, composer, 6)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = R0.a_2.c(composer, Modifier)
                    val nodeFactory = q1.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    F0.b_2.q(composer, measurePolicy, q1.k.g)
                    F0.b_2.q(composer, localMap, q1.k.f)
                    val setKeyHash = q1.k.j_2
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        S4.b_2.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    F0.b_2.q(composer, modifier, q1.k.d)
                    i8_2.b(
                        StringResourceHelper.get(composer, 2131952546), null, 0L, null, 0L, null, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                    // The cast to String? throws if the state holds a non-string; any non-null
                    // string sets show to true.
                    val show = (editingMessage.value as String?) != null
                    // show goes in the ninth slot next to the StateContentLambda of kind 0 over
                    // the same editingMessage, so both depend on that one state. The field is
                    // limited to a single line.
                    A0.d8_2.b(
                        buttonState,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ReportScreenContent.detailsHintContent,
                        N0.u_2.d(-1399039905, StateContentLambda(editingMessage, 0), composer),
                        show,
                        null,
                        TextFieldLineLimits.SingleLine,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        12582912,
                        100663680,
                        33279870
                    )
                    // end(true) closes the column after the title and the d8_2 element.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
