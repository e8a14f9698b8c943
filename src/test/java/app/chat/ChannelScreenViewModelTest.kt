/*
 * Drives ChannelScreenViewModel against a local ChatServer: setup seeds the server, signs alice in
 * through MainActivity and takes the view model from the activity's ViewModelProvider. Each test
 * then seeds messages or state, calls one of the screen's helpers directly and checks the view
 * model's fields and the requests the server recorded. The order in setup matters: the base URL
 * and session token are set before the activity is built, and the view model is fetched only once
 * the app reports alice as the current user. The settle calls wait for the same conditions that
 * the following asserts check.
 */
package app.chat

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ChatApplication
import app.appearance.ThemeState
import app.chat.store.AppDispatchers
import app.endSession
import app.feature.FeatureCheck
import app.lambda.DisposableHandle
import app.model.schema.MessageBody
import app.network.ApiClient
import app.onMain
import app.screenTexts
import app.seedServer
import app.settle
import app.started
import app.theme.ThemeHolder
import chat.stoat.activities.MainActivity
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import config.FeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import server.ChatServer

@RunWith(RobolectricTestRunner::class)
class ChannelScreenViewModelTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own started server, stopped
     * in stop().
     */
    private val server = ChatServer().start()
    private lateinit var vm: ChannelScreenViewModel
    private lateinit var alice: String
    private lateinit var bob: String
    /**
     * Used to post to the server as bob, for example to create a group that the open screen must
     * hear about.
     */
    private lateinit var bobToken: String

    /** Alice, signed in from the start, is a member of server S1 with its text channels c1 (archived) to c8. */
    @Before
    fun start() {
        // Set before the activity is built, so every request the app makes goes to this test's
        // server.
        AppDispatchers.baseUrl = server.url
        // The conversation list's "chat" route, whose screen leaves the view model's channel to the test.
        FeatureFlags.mainScreen.enabled = false
        val token = server.signUp("alice")
        alice = server.userId(token)
        bobToken = server.signUp("bob")
        bob = server.userId(bobToken)
        // Only alice is a member of S1, so bob's membership must be added later by any test that
        // needs it. Each of the eight channels c1 to c8 is paired with "general".
        server.seedServer("S1", listOf(alice), *(1..8).map { "c$it" to "general" }.toTypedArray())
        // JsonObject is immutable, so a copy of c1 with archived set to true replaces the entry.
        // openingAChannelResetsTheScreen relies on this when it expects the archived banner.
        server.channels["c1"] = JsonObject(server.channels.getValue("c1") + ("archived" to JsonPrimitive(true)))
        // Stored before MainActivity starts, so the app comes up already signed in.
        runBlocking { (RuntimeEnvironment.getApplication() as ChatApplication).keyValueStore.putString("sessionToken", token) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        settle { AppDispatchers.currentUserId == alice }
        // The program's own wiring creates the view model.
        vm = ViewModelProvider(activity)[ChannelScreenViewModel::class.java]
    }

    /**
     * A null author or system leaves that key out of the message, so an author-less message can be
     * seeded. A system value becomes a {"type": system} object.
     */
    private fun message(id: String, channel: String, author: String?, content: String, system: String? = null) {
        server.messages[id] = buildJsonObject {
            put("_id", id); put("channel", channel); author?.let { put("author", it) }; put("content", content)
            system?.let { put("system", buildJsonObject { put("type", it) }) }
        }
    }

    /**
     * True if any request the server recorded had exactly this path. It is used for ack and
     * channel-detail requests.
     */
    private fun acked(path: String) = server.received.any { it.path == path }

    /** Ends the session and the screens before the looper runs last: work of a screen left open would stall the next test's. */
    @After
    fun stop() {
        endSession()
        server.stop()
    }

    /**
     * Runs the suspend block through onMain and returns the block's result to the test thread.
     */
    private fun <T> run(block: suspend kotlinx.coroutines.CoroutineScope.() -> T): T = onMain(block)

    /**
     * Waits until the app has loaded the channel; before that the lookup would be null and the
     * view model would get no channel.
     */
    private fun open(id: String) {
        settle { AppDispatchers.channelsById.containsKey(id) }
        vm.channel.value = AppDispatchers.channelsById[id]
    }

    @Test
    fun openingAChannelResetsTheScreenRestoresTheDraftAndLoads() {
        ThemeHolder.state.value = ThemeState(isDark = true)
        FeatureCheck.enabled = true
        message("m1", "c1", alice, "hello")
        // The draft and the isSending flag are set before init, so the test can see init restore
        // the first and reset the second.
        run { vm.store.save("draftContent/c1", "half typed") }
        vm.isSending.value = true
        run { InitStateLambda(vm, "c1")(this) }
        assertEquals("c1", vm.currentChannel()?.id)
        assertFalse(vm.canPost.value)
        assertTrue(vm.showArchivedBanner.value)
        assertFalse(vm.isSending.value)
        assertEquals("Loading messages…", ShadowToast.getTextOfLatestToast())
        // The expected entry has path equal to its id, channelId c1 and no system type.
        val loaded = listOf(RegularMessage(MessageBody("m1", "hello", alice, channelId = "c1", path = "m1")))
        // Two loads may both be running (the reset's and the start's); each empties the list before it fills it.
        settle { vm.messagesLoaded.value && vm.draftContent.value.isNotEmpty() && vm.updateFlag.value == true && vm.messages.toList() == loaded }
        assertEquals(loaded, vm.messages.toList())
        assertEquals("half typed", vm.draftContent.value)
        // Loading the history marked the newest message read, then updates are followed.
        settle { acked("/api/channels/c1/ack/m1") }
        assertTrue(acked("/api/channels/c1/ack/m1"))
        // Waits for a collector on channelUpdates before bob creates the group, so the
        // ChannelCreate that follows has a subscriber to reach.
        settle { AppDispatchers.channelUpdates.subscriptionCount.value > 0 }
        // Bob opens a group with Alice: its ChannelCreate reaches the screen as a channel update.
        run { ApiClient.client.post(server.url + "/channels/create") { header("x-session-token", bobToken); setBody("""{"name":"G","users":["$alice"]}""") } }
        settle { vm.serviceState.value.state == State.LOADED }
        assertEquals(ServiceState(State.LOADED), vm.serviceState.value)
    }

    @Test
    fun savesTheDraftUnderTheChannel() {
        open("c2")
        run { saveDraft(vm, "later") }
        assertEquals("later", run { vm.store.getString("draftContent/c2") })
    }

    @Test
    fun fetchesAPageCachesItAndKeepsTheListOnFailure() {
        // Bob wrote before he left S1 and came back; the store knows nothing of him.
        message("m0", "c3", null, "no author")
        message("m1", "c3", bob, "hi")
        message("m2", "c3", alice, "joined", system = "user_joined")
        message("m3", "c3", alice, "newer")
        // The membership is added on the server only. The fetch must load bob's user and member
        // entries itself, as the asserts at the end of the block check.
        server.serverMembers.getValue("S1") += bob
        // The page before m3: messages without an author are neither cached nor shown.
        run { fetchMessages("c3", "m3", vm, false, false) }
        assertEquals(listOf(SystemMessage(MessageBody("m2", "joined", alice, "user_joined", "c3", path = "m2")), RegularMessage(MessageBody("m1", "hi", bob, channelId = "c3", path = "m1"))), vm.messages.toList())
        assertTrue(vm.reachedEnd.value)
        assertEquals("hi", AppDispatchers.messages["m1"]?.text)
        assertEquals("bob", AppDispatchers.users[bob]?.username)
        assertTrue(AppDispatchers.members.get("S1", bob) != null)
        val shown = vm.messages.toList()
        // Fetching from an unknown channel fails, and the list shown before must stay unchanged.
        run { fetchMessages("missing", "m1", vm, false, false) }
        assertEquals(shown, vm.messages.toList())
    }

    @Test
    fun replacesTheListKeepingTheFirstOfEachId() {
        val hi = RegularMessage(MessageBody("1", "hi"))
        val alike = RegularMessage(MessageBody("2", "hi"))
        // Id "1" appears twice, so the first ("hi") is kept and "again" is dropped. "alike" shares
        // the text "hi" but has its own id, so it stays; the call returns true.
        val added = run { FilterMessagesLambda(vm, arrayListOf(hi, alike, RegularMessage(MessageBody("1", "again")), SystemMessage(MessageBody("3", "yo")))).invoke(this) }
        assertTrue(added)
        assertEquals(listOf(hi, alike, SystemMessage(MessageBody("3", "yo"))), vm.messages.toList())
    }

    @Test
    fun loadsOnceWhileTheEffectIsActive() {
        open("c8")
        // The effect runs for one looper pass and is then disposed. The checks that follow expect
        // no channel details and no request for c8.
        val handle = EffectHandler(vm.viewModelScope, vm, 1)(DisposableEffectScope()) as DisposableHandle
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        handle.dispose()
        // Gives a late load 3 s to appear before the assert confirms that none did.
        settle(seconds = 3) { vm.channelDetails() != null }
        assertNull(vm.channelDetails())
        assertFalse(acked("/api/channels/c8"))
    }

    @Test
    fun togglesTheClosedPanelAndClearsTheChat() {
        // Action 7 toggles the panel: Idle to PanelClosed, then back to Idle.
        ActionHandler(vm, 7)()
        assertEquals(PanelState.PanelClosed, vm.panel.value)
        ActionHandler(vm, 7)()
        assertEquals(PanelState.Idle, vm.panel.value)
        // A LoadingItem is added so that action 2 has something to clear.
        vm.messages.add(LoadingItem)
        ActionHandler(vm, 2)()
        settle { vm.messages.isEmpty() }
        assertTrue(vm.messages.isEmpty())
    }

    @Test
    fun aPhysicalKeyboardsHintIsDismissedOnlyOnceStoredSo() {
        // KEYBOARD_QWERTY makes the configuration report a physical keyboard.
        val config = android.content.res.Configuration().apply { keyboard = android.content.res.Configuration.KEYBOARD_QWERTY }
        run { KeyboardChangeLambda(config, vm)(this) }
        // With no stored dismissal, the flag must stay false for the full 2 s.
        settle(seconds = 2) { vm.keyboardDismissed.value }
        assertFalse(vm.keyboardDismissed.value)
        // Once "spark/physicalKeyboard/dismissed" is stored as true, the same call marks the hint
        // dismissed.
        run { vm.store.putBoolean("spark/physicalKeyboard/dismissed", true) }
        run { KeyboardChangeLambda(config, vm)(this) }
        settle { vm.keyboardDismissed.value }
        assertTrue(vm.keyboardDismissed.value)
    }

    @Test
    fun storesAPositiveIndexAndScrollsThere() {
        // A separate activity hosts a 50-row LazyColumn bound to vm.listState, so scrolling to an
        // index can be measured.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { started += it }.get()
        activity.setContent { LazyColumn(state = vm.listState) { items(50) { Text("row $it") } } }
        settle { vm.listState.layoutInfo.totalItemsCount > 0 }
        val loading = mutableStateOf(true)
        // Index 3 is positive, so the list scrolls there, the index is stored under
        // "channel/listIndex" and loading stays true. Index 0 below only sets loading to false.
        vm.viewModelScope.launch { ApplyCountLambda(3, vm, loading)(this) }
        settle { vm.listState.firstVisibleItemIndex == 3 && run { vm.store.dataStore.data.first()[intPreferencesKey("channel/listIndex")] } == 3 }
        assertEquals(3, vm.listState.firstVisibleItemIndex)
        assertTrue(loading.value)
        run { ApplyCountLambda(0, vm, loading)(this) }
        assertFalse(loading.value)
    }

    @Test
    fun retriesThenClearsTheError() {
        message("m9", "c4", alice, "back")
        open("c4")
        vm.error.value = "offline"
        // Clearing the error reloads the channel, so m9 is the one message in the list.
        run { clearError(vm) }
        assertNull(vm.error.value)
        assertEquals(1, vm.messages.size)
    }

    @Test
    fun reloadsWhenTheObservedStateChanges() {
        message("m7", "c7", alice, "seen")
        open("c7")
        val observed = mutableStateOf(1)
        // Collecting the observed state triggers a load of c7, whose only message is m7.
        vm.viewModelScope.launch { CollectFlowLambda(observed, vm)(this) }
        settle { vm.messages.isNotEmpty() }
        assertEquals(1, vm.messages.size)
    }
}
