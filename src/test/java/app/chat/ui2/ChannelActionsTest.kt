package app.chat.ui2

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.platform.ClipboardManager
import app.chat.store.AppDispatchers
import app.chat.store.ServerChannels
import app.model.schema.MessageBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class ChannelActionsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    // The clipboard compose gives the screens (LocalClipboardManager); its class is internal to compose.
    private val clipboard = Class.forName("androidx.compose.ui.platform.AndroidClipboardManager")
        .getConstructor(Context::class.java).newInstance(context) as ClipboardManager
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val sheet = SheetState(true, { 0f }, { 0f }, SheetValue.Hidden, { true }, false)
    private val done = mutableListOf<Any?>()

    /** The message sheet's action [kind] (0 share, 1 web link, 2 id) for [info], built as its caller does. */
    private fun runner(kind: Int, info: MessageBody): () -> Unit {
        val types = when (kind) {
            0 -> listOf(MessageBody::class.java, CoroutineScope::class.java, Context::class.java, SheetState::class.java, Function1::class.java, ClipboardManager::class.java)
            1 -> listOf(MessageBody::class.java, Context::class.java, CoroutineScope::class.java, ClipboardManager::class.java, SheetState::class.java, Function1::class.java)
            else -> listOf(MessageBody::class.java, ClipboardManager::class.java, Context::class.java, CoroutineScope::class.java, SheetState::class.java, Function1::class.java)
        }
        val values = mapOf(MessageBody::class.java to info, Context::class.java to context, CoroutineScope::class.java to scope,
            ClipboardManager::class.java to clipboard, SheetState::class.java to sheet, Function1::class.java to { it: Any? -> done += it })
        val constructor = Class.forName("app.chat.ui2.ChannelActionRunner").getDeclaredConstructor(*types.toTypedArray())
        constructor.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        return constructor.newInstance(*types.map { values[it] }.toTypedArray()) as () -> Unit
    }

    // G2-J1
    @Test
    fun shareCopiesTheLinkOrReportsItMissing() {
        runner(0, MessageBody("M1", channelId = "C1", url = "https://files.example/a.png")).invoke()
        assertEquals("https://files.example/a.png", clipboard.getText()?.text)
        assertEquals(listOf<Any?>(Unit), done)
        runner(0, MessageBody("M2", channelId = "C1", url = "")).invoke()
        assertEquals("Nothing to copy", ShadowToast.getTextOfLatestToast())
        assertEquals(2, done.size)
        assertEquals("https://files.example/a.png", clipboard.getText()?.text)
    }

    // G2-J2
    @Test
    fun copiesTheWebLinkUnderTheChannelsServer() {
        AppDispatchers.servers["S1"] = ServerChannels(listOf("C0", "C1"), id = "S1")
        runner(1, MessageBody("M1", channelId = "C1", url = "u", path = "M1")).invoke()
        assertEquals("https://web.app.example/server/S1/channel/C1/M1", clipboard.getText()?.text)
        assertEquals(listOf<Any?>(Unit), done)
    }

    // G2-J3
    @Test
    fun copiesTheMessageIdOnlyWhenThereIsOne() {
        runner(2, MessageBody("M1", channelId = "C1")).invoke()
        assertFalse(clipboard.hasText())
        assertEquals(0, done.size)
        runner(2, MessageBody("M1", channelId = "C1", path = "M1")).invoke()
        assertEquals("M1", clipboard.getText()?.text)
        assertEquals(1, done.size)
    }

    // G2-J4
    @Test
    fun copyActionPutsTheTextOnTheClipboard() {
        assertEquals(Unit, ClipboardCopyAction(clipboard, "hello", context, 0).invoke())
        assertEquals("hello", clipboard.getText()?.text)
    }
}
