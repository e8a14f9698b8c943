/*
 * Checks DispatchingAction kinds by building each one from a kind number and its inputs, calling
 * invoke, and then comparing the result or the side effects on shared objects. The kinds tested
 * cover an emoji category lookup from a grid position, sign-out with navigation, channel edit
 * detection, callback adapters, reading outgoing HTTP content and mapping JSON alternative names.
 * The sign-out test writes the global AppDispatchers.token, so stop clears it after each test and
 * later tests do not see a session. Robolectric supplies the application context that nav needs.
 */
package app.ui3

import app.testNavController
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.chat.store.AppDispatchers
import app.chat.store.Channel
import app.emoji.EmojiCategory
import app.emoji.EmojiSection
import app.profile.AccountSettings
import app.settle
import app.ui.compose.ChannelUiState
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.readRemaining
import io.ktor.utils.io.writeStringUtf8
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import kotlinx.io.readString
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class DispatchingActionTest {
    /**
     * A getter, so each use asks Robolectric for the current application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() { AppDispatchers.token = null }

    /** A controller on "main" whose graph also holds [routes]. */
    private fun nav(vararg routes: String) = testNavController(context, "main", *routes)

    @Test
    fun findsTheCategoryUnderTheFirstVisibleItem() {
        // Each key maps to a pair of item indices. Index 5 is the start of the Recent pair (5 to
        // 9), so it gives Recent. Index 10 lies past every pair, so the lookup gives null.
        val ranges = mapOf(EmojiCategory.Emotions to (1 to 4), EmojiSection("Recent") to (5 to 9))
        assertEquals(EmojiSection("Recent"), DispatchingAction(1, LazyGridState(firstVisibleItemIndex = 5), ranges).invoke())
        assertNull(DispatchingAction(1, LazyGridState(firstVisibleItemIndex = 10), ranges).invoke())
    }

    @Test
    fun signsOutThenGoesToTheLoginGreeting() {
        // Marks a session so the test can see it being cleared.
        AppDispatchers.token = "session"
        val nav = nav("login/greeting")
        DispatchingAction(6, AccountSettings(), nav).invoke()
        // Both the cleared token and the new destination are visible as soon as invoke returns,
        // with no settle in between.
        assertNull(AppDispatchers.token)
        assertEquals("login/greeting", nav.currentDestination?.route)
        // Nothing signed-in stays below the greeting.
        assertNull(nav.previousBackStackEntry)
    }

    @Test
    fun detectsUnsavedChannelEdits() {
        // The loaded channel has a null topic, while the UI state holds a name and a topic string.
        val loaded = Channel("C1", "general", topic = null)
        // The name general with an empty topic counts as unchanged against a null topic. A new
        // topic or a new name counts as an edit. With no loaded channel, nothing counts as
        // unsaved.
        assertEquals(false, DispatchingAction(9, loaded, ChannelUiState("general", "")).invoke())
        assertEquals(true, DispatchingAction(9, loaded, ChannelUiState("general", "news")).invoke())
        assertEquals(true, DispatchingAction(9, loaded, ChannelUiState("random", "")).invoke())
        assertEquals(false, DispatchingAction(9, null, ChannelUiState("random", "")).invoke())
    }

    @Test
    fun adaptsCallbacks() {
        val calls = mutableListOf<Any?>()
        // Kind 10 passes the held enum to the callback.
        DispatchingAction(10, { e: Enum<*> -> calls += e }, EmojiCategory.Flags).invoke()
        val dialog: MutableState<Any?> = mutableStateOf(false)
        // Kind 12 runs the callback and also leaves the dialog state at true, as the last
        // assertion checks.
        DispatchingAction(12, { calls += "confirmed" }, dialog).invoke()
        // Kind 16 launches the callback on MainScope, so settle must wait for it before the list
        // is checked.
        DispatchingAction(16, MainScope(), { calls += "navigated" }).invoke()
        settle { "navigated" in calls }
        // The order holds because the first two callbacks run inside invoke and the third only
        // runs during settle.
        assertEquals(listOf(EmojiCategory.Flags, "confirmed", "navigated"), calls)
        assertEquals(true, dialog.value)
    }

    @Test
    fun readsWhatTheContentWrites() {
        // Writes a fixed body so the read side has known content.
        val content = object : OutgoingContent.WriteChannelContent() {
            override suspend fun writeTo(channel: ByteWriteChannel) = channel.writeStringUtf8("body")
        }
        // Kind 7 returns a ByteReadChannel fed by the content's writeTo, and the cast fails if it
        // returns anything else.
        val channel = DispatchingAction(7, EmptyCoroutineContext, content).invoke() as ByteReadChannel
        // readRemaining reads until the writer closes the channel, so runBlocking waits for the
        // whole body.
        assertEquals("body", runBlocking { channel.readRemaining().readString() })
    }

    @Test
    fun mapsJsonNamesToElements() {
        // Element 0 carries two alternative names, and element 1 carries none.
        val descriptor = buildClassSerialDescriptor("Colour") {
            element("red", buildClassSerialDescriptor("R"), listOf(JsonNames("r", "rouge")))
            element("green", buildClassSerialDescriptor("G"))
        }
        // Only the alternative names become keys, each pointing to its element index 0. The
        // element names red and green are not keys.
        assertEquals(mapOf("r" to 0, "rouge" to 0), DispatchingAction(18, descriptor, Json).invoke())
        val clash = buildClassSerialDescriptor("Clash") {
            element("a", buildClassSerialDescriptor("A"), listOf(JsonNames("x")))
            element("b", buildClassSerialDescriptor("B"), listOf(JsonNames("x")))
        }
        // Two elements that claim the same alternative name x make the mapping throw.
        assertThrows(SerializationException::class.java) { DispatchingAction(18, clash, Json).invoke() }
        // A descriptor with no JsonNames at all gives a result that is not a LinkedHashMap.
        assertFalse(DispatchingAction(18, buildClassSerialDescriptor("Plain") { element("p", buildClassSerialDescriptor("P")) }, Json).invoke() is LinkedHashMap<*, *>)
    }
}
