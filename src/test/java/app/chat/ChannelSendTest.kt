package app.chat

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import app.chat.store.AppDispatchers
import app.settle
import app.socket.WebSocketManager
import chat.stoat.activities.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.ChatServer

@RunWith(RobolectricTestRunner::class)
class ChannelSendTest {
    private val server = ChatServer().start()

    @Before
    fun signIn() {
        AppDispatchers.baseUrl = server.url
        AppDispatchers.token = server.signUp("alice")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun sendsTheDraftOverTheSocketOnlyWhenConnected() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity)[ChannelScreenViewModel::class.java]
        vm.draftContent.value = "hello"
        runBlocking { CollectMessagesLambda(vm)(this) }
        assertEquals(0, server.received.count { it.method == "WS" })
        runBlocking {
            WebSocketManager.connect()
            CollectMessagesLambda(vm)(this)
        }
        val start = System.currentTimeMillis()
        while (server.received.none { it.method == "WS" } && System.currentTimeMillis() - start < 10_000) Thread.sleep(20)
        assertEquals(listOf("""{"content":"hello"}"""), server.received.filter { it.method == "WS" }.map { it.body })
    }

    @Test
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    fun reactsThenHidesTheSheet() {
        server.channels["C1"] = buildJsonObject { put("_id", "C1") }
        server.messages["M1"] = buildJsonObject { put("_id", "M1"); put("channel", "C1"); put("reactions", buildJsonObject {}) }
        val clock = BroadcastFrameClock()
        var time = 0L
        var sheet: SheetState? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val state = rememberStandardBottomSheetState(SheetValue.Expanded, skipHiddenState = false).also { sheet = it }
            BottomSheetScaffold({ Text("sheet") }, scaffoldState = rememberBottomSheetScaffoldState(state)) { Text("body") }
        }
        settle { sheet != null }
        val sending = mutableStateOf(true)
        CoroutineScope(Dispatchers.Main + clock).launch { SaveAndResetLambda("C1", "👍", sheet!!, mutableStateOf("M1"), sending)(this) }
        settle { time += 16_000_000L; clock.sendFrame(time); !sending.value }
        assertEquals(SheetValue.Hidden, sheet!!.currentValue)
        assertEquals("""["${server.userId(AppDispatchers.token!!)}"]""", server.messages["M1"]!!["reactions"]!!.toString().substringAfter(":").removeSuffix("}"))
    }
}
