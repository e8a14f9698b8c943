/*
 * Packs many unrelated UI callbacks into one zero-argument function: the integer id picks a branch
 * in invoke, and the two untyped inputs are cast to whatever that branch needs. Branches update
 * Compose state, launch work on view model or caller scopes, drive navigation, the media player
 * and app locale, and build JSON name maps. If an id is paired with inputs of the wrong types, the
 * call fails with ClassCastException when invoked, not when the object is constructed.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.viewModelScope
import app.attachment.PendingAttachment
import app.chat.ui2.BackgroundDrawer
import app.chat.ui2.InvokeActionCoroutine
import app.model.schema.ChannelSummary
import app.chat.store.Channel
import app.model.schema.MessageBody
import app.emoji.EmojiKey
import app.form.FormState
import app.form.NavigateLambda
import app.form.CreateAccountAction
import app.profile.ProfileViewModel
import app.profile.AccountSettings
import app.profile.SignOutAction
import app.profile.ProfileUpdateAction
import app.query.SearchQuery
import app.shared.HeaderContent
import app.ui.compose.ChannelUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.GlobalScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.appcompat.app.AppCompatDelegate
import io.ktor.utils.io.writer
import io.ktor.utils.io.ByteChannel
import androidx.compose.foundation.lazy.grid.LazyGridState
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import androidx.core.os.LocaleListCompat
import androidx.navigation.NavController
import io.ktor.http.content.OutgoingContent
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

// Runs one of several small actions chosen by [id]; [first] and [second] are that action's inputs.
class DispatchingAction(val id: Int, val first: Any?, val second: Any?) : () -> Any? {

    /**
     * The player is stored as first and the flag as second, which is the reverse of this
     * constructor's parameter order and matches the casts in branch 8.
     */
    constructor(flagState: MutableState<Any?>, host: ExoPlayer) : this(8, host, flagState)

    override operator fun invoke(): Any? = when (id) {
        0 -> {
            val focusManager = first as FocusManager
            val textState = second as MutableState<Any?>
            textState.value = ""
            focusManager.clearFocus()
            Unit
        }

        1 -> {
            val gridState = first as LazyGridState
            val base = gridState
            val firstVisibleIndex = base.firstVisibleItemIndex
            val ranges = second as Map<EmojiKey, Pair<Int, Int>>
            // Returns the key of the first entry whose inclusive range holds the first visible
            // index, or null if none does. With ranges 0..9 and 10..25 and index 12, the second
            // key is returned. When ranges overlap, the map's iteration order decides.
            ranges.entries.firstOrNull { (_, range) -> range.first <= firstVisibleIndex && range.second >= firstVisibleIndex }?.key
        }

        2 -> {
            val form = first as FormState
            val nav = second as NavController
            // The optional input may be null and becomes an empty string. The other two are cast
            // to non-null String and throw if they are null.
            val query = SearchQuery(
                form.primaryInput.value as String,
                form.secondaryInput.value as String,
                form.optionalInput.value as String? ?: "",
            )
            CoroutineLauncher.launch(form.viewModelScope, null, null, CreateAccountAction(query, nav, form, null), 3)
            Unit
        }

        3 -> {
            val profile = first as ProfileViewModel
            val nav = second as NavController
            val popupCallback = NavigateLambda(nav, 7)
            CoroutineLauncher.launch(profile.viewModelScope, null, null, ProfileUpdateAction(profile, popupCallback, null), 3)
            Unit
        }

        4 -> {
            val context = second as Context
            // This is null when the package has no launcher activity, and then nothing happens.
            val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            if (launchIntent != null) {
                // A restart-task intent clears the existing task and starts the launch activity as
                // its new root.
                val restartIntent = Intent.makeRestartActivityTask(launchIntent.component)
                restartIntent.setPackage(context.packageName)
                context.startActivity(restartIntent)
                // Ends the current process right after the start request, so the relaunched
                // activity runs in a new one.
                Runtime.getRuntime().exit(0)
            }
            Unit
        }

        5 -> {
            val selectedLocale = first as Locale
            val settings = second as AccountSettings
            // The locale is passed through its language tag, so Locale("pt", "BR") becomes "pt-BR"
            // in the app-wide AppCompat locale list.
            val mappedLanguage = LocaleListCompat.forLanguageTags(selectedLocale.toLanguageTag())
            AppCompatDelegate.setApplicationLocales(mappedLanguage)
            settings.locale.value = selectedLocale
            Unit
        }

        6 -> {
            val settings = first as AccountSettings
            val nav = second as NavController
            // runBlocking runs sign-out to completion on the calling thread, so navigation to the
            // login screen happens only after it finishes.
            runBlocking(block = SignOutAction(settings, null))
            nav.navigate("login/greeting", HeaderContent(23))
            Unit
        }

        7 -> {
            val coroutineContext = first as CoroutineContext
            val callback = second as OutgoingContent.WriteChannelContent
            val request = va.h_2(callback, null)
            val response = GlobalScope.writer(coroutineContext, block = request)
            // The writer coroutine runs in GlobalScope under the given context, so no caller scope
            // cancels it. Its channel is returned as a ByteChannel.
            response.channel as ByteChannel
        }

        8 -> {
            val host = first as ExoPlayer
            val booleanState = second as MutableState<*>
            // The player is set to the negation of the flag's Boolean value, so a flag of false
            // makes playback start when ready.
            val newValue = !(booleanState.value as Boolean)
            host.playWhenReady = newValue
            Unit
        }

        9 -> {
            val loadData = first as Channel?
            val uiState = second as ChannelUiState
            // A null channel gives false. Otherwise a null name or topic counts as empty, and the
            // result is true when either one differs from the UI state. For example, matching
            // names with topic null against "" gives false.
            loadData?.let { data ->
                val currentName = data.name ?: ""
                if (currentName == uiState.name) {
                    val currentTopic = data.topic ?: ""
                    currentTopic != uiState.topic
                } else {
                    true
                }
            } ?: false
        }

        10 -> {
            val dismiss = first as (Enum<*>) -> Unit
            val member = second as Enum<*>
            dismiss(member)
        }

        11 -> {
            val framework = first as xb.z
            val name = second as String
            val names = framework.a
            val serialDescriptor: xb.g0_2 = xb.y_2(name, names.size)
            for (value in names) serialDescriptor.j(value.name, false)
            serialDescriptor
        }

        12 -> {
            val block = first as () -> Unit
            val dialog = second as MutableState<Any?>
            // The block runs before the dialog flag is flipped, so it sees the old value.
            block()
            dialog.value = !(dialog.value as Boolean)
            Unit
        }

        13 -> {
            val remove = first as (PendingAttachment) -> Unit
            val attachment = second as PendingAttachment
            remove(attachment)
        }

        14 -> {
            val state = first as MessageBody
            val block = second as () -> Unit
            if (state.text != null) {
                block()
            }
            Unit
        }

        15 -> {
            val setter = first as (Int) -> Unit
            val state = second as MutableState<Any?>
            // The current background color is packed into an ARGB int before it reaches the
            // setter.
            val color = BackgroundDrawer.currentColor(state).toArgb()
            setter(color)
        }

        16 -> {
            val scope = first as CoroutineScope
            val navigate = second as () -> Unit
            CoroutineLauncher.launch(scope, null, null, InvokeActionCoroutine(navigate, null), 3)
            Unit
        }

        17 -> {
            val context = first as Context
            val entry = second as ChannelSummary
            val url = "https://web.chat.example/server/${entry.server}/settings"
            // The page opens in whatever app handles VIEW for this URL. startActivity throws
            // ActivityNotFoundException if no app does.
            val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
            context.startActivity(intent)
        }

        else -> {
            val extensions = first as SerialDescriptor
            val elementName = second as Json
            // Maps each alternative JSON name to the index of the element that declares it.
            // LinkedHashMap keeps the names in declaration order.
            val result = LinkedHashMap<String, Int>()
            zb.p_2.q(extensions, elementName)
            val count = extensions.elementsCount
            for (i in 0 until count) {
                val annotations = extensions.getElementAnnotations(i)
                // Only elements with exactly one JsonNames annotation contribute names. Elements with
                // none or several are skipped.
                val singleList = annotations.filterIsInstance<JsonNames>().singleOrNull()
                val names = singleList?.let { it.names }
                names?.let { arr ->
                    for (name in arr) {
                        // This affects only the error wording: enum descriptors say "enum value"
                        // and all others say "property".
                        val kind = when (extensions.kind) {
                            SerialKind.ENUM -> "enum value"
                            else -> "property"
                        }
                        // A name claimed by two elements stops the build with an exception naming
                        // both of them. For example, if "id" is declared on elements 0 and 2, it
                        // fails at element 2.
                        if (result.containsKey(name)) {
                            val message = "The suggested name '$name' for $kind ${extensions.getElementName(i)}" +
                                " is already one of the names for $kind ${extensions.getElementName(result.getValue(name))}" +
                                " in $extensions"
                            throw rb.m_2(message, 2)
                        }
                        result[name] = i
                    }
                }
            }
            // An empty result is returned as the shared empty map instead of the allocated one.
            if (result.isEmpty()) emptyMap<String, Int>() else result
        }
    }
}
