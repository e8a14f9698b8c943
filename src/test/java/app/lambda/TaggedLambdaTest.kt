/*
 * Most tests here build a TaggedLambda from one captured object and an int tag, invoke it once
 * with a single argument, and check the return value or what happened to the captured object. The
 * database tests pass TaggedLambda as SQLDelight row mappers to real queries on an in-memory
 * driver. One longer test starts the main activity against a local chat server, then starts it
 * again with the server stopped to check that the list comes back from the local cache. signedIn
 * stores the server in a field, and the @After method stops it and clears the shared token after
 * each test.
 */
package app.lambda

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.database.Channel
import app.database.Queries
import app.database.Schema
import app.database.Server
import queries.ServerMapper
import queries.ChannelByIdQuery
import queries.ChannelMapper
import android.app.Activity
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import app.chat.store.AppDispatchers
import barcode.ScannedCode
import blur.BlurArea
import blur.BlurDepth
import blur.BlurNode
import blur.BlurStyle
import camera.TorchSwitch
import format.DateFormatter
import io.ktor.utils.io.ByteChannel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import media.PlayerState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import scanning.BarcodeAnalyzer
import server.ChatServer
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.Date
import kotlin.reflect.KTypeProjection
import kotlin.jvm.internal.TypeReference
import app.ChatApplication
import config.FeatureFlags
import app.layOut
import app.screenTexts
import app.seedServer
import app.settle
import app.socket.WebSocketManager
import chat.stoat.activities.MainActivity
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

@RunWith(RobolectricTestRunner::class)
class TaggedLambdaTest {
    /**
     * This stays null in tests that never call signedIn, so the teardown only stops a server that
     * was actually started.
     */
    private var server: ChatServer? = null

    private fun signedIn(): ChatServer = ChatServer().start().also {
        server = it
        AppDispatchers.baseUrl = it.url
        AppDispatchers.token = it.signUp("alice")
    }

    @After
    fun stop() {
        server?.stop()
        // The token lives in shared state, so it is cleared here to keep one test's session from
        // leaking into the next.
        AppDispatchers.token = null
    }

    @Test
    fun scrollDeltasAddToTheOffset() {
        val state = NodeScrollState(10f)
        TaggedLambda(ScrollableNode(state), 0)(5f)
        TaggedLambda(ScrollableElementNode(state), 1)(-2f)
        // Tag 0 adds 5 and tag 1 adds -2 to the same starting value of 10, giving 13.
        assertEquals(13f, state.offset.current, 0f)
    }

    @Test
    fun showsTheScannerDialogUntilDisposed() {
        val dialog = ScannerDialog(Robolectric.buildActivity(Activity::class.java).setup().get())
        // The dialog is shown as soon as the lambda runs, and the returned result dismisses it on
        // dispose.
        val result = TaggedLambda(dialog, 5)(null) as DisposableEffectResult
        assertTrue(dialog.isShowing)
        result.dispose()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun selectsTheEntryWithTheSelectedKey() {
        // The result is true only when the entry's key equals the captured key.
        assertEquals(true, TaggedLambda(SelectionKey("a"), 6)(SelectionEntry(SelectionKey("a"))))
        assertEquals(false, TaggedLambda(SelectionKey("a"), 6)(SelectionEntry(SelectionKey("b"))))
    }

    @Test
    fun fiftySixDpInPixels() = assertEquals(112, TaggedLambda(Density(2f), 7)(null))

    @Test
    fun linksWithoutAListenerGetThisOne() {
        val listener = LinkInteractionListener { }
        val own = LinkInteractionListener { }
        // Both ranges cover characters 0 to 3; one is a URL link without a listener, the other a
        // clickable that already has one.
        val url = AnnotatedString.Range<AnnotatedString.Annotation>(LinkAnnotation.Url("https://a.example"), 0, 3)
        val clickable = AnnotatedString.Range<AnnotatedString.Annotation>(LinkAnnotation.Clickable("t", linkInteractionListener = own), 0, 3)
        val mapped = TaggedLambda(listener, 8)(url) as AnnotatedString.Range<*>
        // A URL link without a listener comes back as a copy that carries the captured listener
        // and the same URL.
        assertSame(listener, (mapped.item as LinkAnnotation.Url).linkInteractionListener)
        assertEquals("https://a.example", (mapped.item as LinkAnnotation.Url).url)
        // A link that already has its own listener is returned as the same instance.
        assertSame(clickable, TaggedLambda(listener, 8)(clickable))
    }

    @Test
    fun theStreamFillsTheListAndAStartWithoutTheServerShowsTheCachedConversation() {
        // Alice, in group Trip and server S1 (and her saved notes), signed in once.
        val chat = signedIn()
        val token = AppDispatchers.token!!
        // The group's only recipient is the signed-in user, so it belongs in that user's channel
        // list.
        chat.channels["G1"] = buildJsonObject { put("_id", "G1"); put("channel_type", "Group"); put("name", "Trip"); put("recipients", JsonArray(listOf(JsonPrimitive(chat.userId(token))))) }
        // This sets up server S1 with one channel, C1, named "general".
        chat.seedServer("S1", listOf(chat.userId(token)), "C1" to "general")
        val app = RuntimeEnvironment.getApplication() as ChatApplication
        // The saved session token makes MainActivity start already signed in.
        runBlocking { app.keyValueStore.putString("sessionToken", token) }
        // A group she has left since the cache was last written.
        app.channelCache.insertChannel("G0", "Group", null, "Left", null, null, null, null, null, null, null, null)
        FeatureFlags.mainScreen.enabled = false
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The poll waits until the group shows and the cached channel ids match the server's,
        // compared sorted so order does not matter.
        settle { first.layOut(); "Trip" in first.screenTexts() && app.channelCache.selectAllIds().executeAsList().sorted() == chat.channels.keys.sorted() }
        assertTrue(first.screenTexts().toString(), "Trip" in first.screenTexts())
        // Each call carried the session, which the client's header interceptor puts on.
        assertTrue(chat.received.filter { it.method != "WS" }.all { it.headers["x-session-token"] == token })
        // The next start, a new process with an empty store, can't reach the server.
        chat.stop()
        // The socket is closed and the in-memory stores are emptied, so the second start can rely
        // only on what was written to the database.
        WebSocketManager.disconnect()
        AppDispatchers.chats.conversations.clear(); AppDispatchers.channels.clear(); AppDispatchers.servers.clear()
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { second.layOut(); "Trip" in second.screenTexts() }
        // "Left" missing on the second start shows the removed group was also taken out of the
        // cache.
        assertTrue(second.screenTexts().toString(), "Trip" in second.screenTexts() && "Left" !in second.screenTexts())
        // The server's channel list and the channel's name are rebuilt from the cache alone.
        assertEquals(listOf("C1"), AppDispatchers.servers["S1"]?.channelIds)
        assertEquals("general", AppDispatchers.channels["C1"]?.name)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun mapsAndBindsRowsOfTheLocalDatabase() {
        val driver = AndroidSqliteDriver(Schema, RuntimeEnvironment.getApplication(), null)
        Queries(driver, 0).insertChannel("c1", "TextChannel", "u1", "news", null, null, null, null, "m1", 1L, null, "s1")
        Queries(driver, 1).insertServer("s1", "o1", "Home", null, "icon", null, 4L)
        // Constructor references fit the generated mapper types, so TaggedLambda can turn a cursor
        // into a row through them.
        val channel: ChannelMapper = ::Channel
        val server: ServerMapper = ::Server
        val row = Channel("c1", "TextChannel", "u1", "news", null, null, null, null, "m1", 1L, null, "s1")
        // Tag 11 maps each row of this select-all query to a Channel.
        val all = Query(1, arrayOf("Channel"), driver, "Channel.sq", "selectAll", "SELECT *\nFROM Channel", TaggedLambda(channel, 11) as (SqlCursor) -> Any)
        assertEquals(listOf(row), all.executeAsList())
        // executeAsOne needs exactly one row; the lookup of the missing "c2" uses
        // executeAsOneOrNull and gets null.
        assertEquals(row, ChannelByIdQuery("c1", driver, TaggedLambda(channel, 12) as (SqlCursor) -> Any).executeAsOne())
        assertEquals(null, ChannelByIdQuery("c2", driver, TaggedLambda(channel, 12) as (SqlCursor) -> Any).executeAsOneOrNull())
        // Tag 14 maps Server rows the same way.
        val servers = Query(2, arrayOf("Server"), driver, "Server.sq", "selectAll", "SELECT *\nFROM Server", TaggedLambda(server, 14) as (SqlCursor) -> Any)
        assertEquals(listOf(Server("s1", "o1", "Home", null, "icon", null, 4L)), servers.executeAsList())
        driver.close()
    }

    @Test
    fun formatsATimestampWithThePattern() =
        assertEquals("2001-09", TaggedLambda(DateFormatter("yyyy-MM"), 16)(Date(1_000_000_000_000L)))

    @Test
    fun setsThePlayerIndex() {
        val player = PlayerState()
        TaggedLambda(player, 17)(3)
        assertEquals(3, player.index.value)
    }

    @Test
    fun remembersTheWidth() {
        val holder = mutableIntStateOf(0)
        // Only the width of the size is stored: 40 out of (40, 20).
        TaggedLambda(holder, 19)(IntSize(40, 20))
        assertEquals(40, holder.intValue)
    }

    @Test
    fun blurIsSkippedWithoutStyleOrBehindTheContent() { // Tag 20
        // This constructor takes a node and a style instead of an int; in these cases the result
        // is false only when a style is set and the depth is positive.
        assertEquals(false, TaggedLambda(BlurNode(null), BlurStyle(4f))(BlurArea(BlurDepth(1f))))
        assertEquals(true, TaggedLambda(BlurNode(null), BlurStyle(4f))(BlurArea(BlurDepth(-1f))))
        assertEquals(true, TaggedLambda(null, 20)(BlurArea(BlurDepth(1f))))
    }

    @Test
    fun aFailureCancelsTheChannel() {
        val failed = ByteChannel()
        // Passing an exception closes the channel, while passing null leaves it open for writing.
        TaggedLambda(failed, 22)(IOException("gone"))
        assertTrue(failed.isClosedForWrite)
        val done = ByteChannel()
        TaggedLambda(done, 22)(null)
        assertFalse(done.isClosedForWrite)
    }

    @Test
    fun setsContainTheString() {
        assertEquals(true, TaggedLambda(setOf("x"), 24)("x"))
        // This works the same for a linked set, and a missing string gives false.
        assertEquals(false, TaggedLambda(linkedSetOf("x"), 25)("y"))
    }

    @Test
    fun typeProjectionsAsText() {
        val ref = TypeReference(List::class, listOf(KTypeProjection.STAR), false)
        // A covariant projection is written with its variance and the Java class name, and a star
        // projection as "*".
        assertEquals("out java.lang.String", TaggedLambda(ref, 26)(KTypeProjection.covariant(TypeReference(String::class, emptyList(), false))))
        assertEquals("*", TaggedLambda(ref, 26)(KTypeProjection.STAR))
    }

    @Test
    fun completesThePendingTask() {
        val task = CompletableDeferred<Any?>()
        TaggedLambda(task, 27)(null)
        assertTrue(task.isCompleted)
    }

    @Test
    fun reportsTheFirstScannedCode() {
        val seen = mutableListOf<String?>()
        // Only the first non-null code in each list is reported, and a list with only nulls
        // reports nothing.
        TaggedLambda(BarcodeAnalyzer { seen += it.rawValue }, 28)(listOf(null, ScannedCode("a"), ScannedCode("b")))
        TaggedLambda(BarcodeAnalyzer { seen += it.rawValue }, 28)(listOf<ScannedCode?>(null))
        assertEquals(listOf("a"), seen)
    }

    @Test
    fun switchesTheTorch() {
        val torch = mutableListOf<Any?>()
        // Dynamic proxies implement CameraControl and Camera: the control records each enableTorch
        // argument, the camera returns that control from getCameraControl, and every other method
        // returns null.
        val control = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CameraControl::class.java)) { _, m, args -> if (m.name == "enableTorch") torch += args[0]; null } as CameraControl
        val camera = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Camera::class.java)) { _, m, _ -> if (m.name == "getCameraControl") control else null } as Camera
        // Passing true should lead to exactly one enableTorch(true) call on the camera's control.
        TaggedLambda(TorchSwitch(camera), 29)(true)
        assertEquals(listOf<Any?>(true), torch)
    }
}
