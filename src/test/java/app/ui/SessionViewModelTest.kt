/*
 * Tests how SessionViewModel restores a session from a KeyValueStore at start and routes through
 * tokenFlow. Each test points AppDispatchers at a fresh ChatServer, with no token and the
 * main-screen flag off. When a test needs a stored session, storeToken writes it to the store
 * first. restored builds the view model and waits for restoredFlow. The routes checked are
 * login/greeting, chat or main depending on the flag, and register/onboarding, across offline,
 * rejected and unreachable-server starts.
 */
package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.mutableStateOf
import app.chat.store.AppDispatchers
import app.model.schema.KeyValueStore
import app.settle
import config.FeatureFlags
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.ChatServer

@RunWith(RobolectricTestRunner::class)
class SessionViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val store = KeyValueStore(context, "session-test")

    private val server = ChatServer().start()

    @Before
    fun pointAtServer() {
        AppDispatchers.baseUrl = server.url
        AppDispatchers.token = null
        // The chat route is expected while this flag is off. One test turns it on to see main.
        FeatureFlags.mainScreen.enabled = false
    }

    @After
    fun stopServer() = server.stop()

    /** Stores [token] (a session the server doesn't know unless signed up) as the app's session. */
    private fun storeToken(token: String = "tok") = token.also {
        runBlocking {
            store.putString("sessionToken", it)
            store.putString("sessionId", "sid")
        }
    }

    private fun restored(): SessionViewModel = SessionViewModel(context, store).also { vm -> settle { vm.restoredFlow.value } }

    /**
     * Only the down case changes anything, by clearing the active network info. When up is true,
     * the default network is left as it is.
     */
    private fun setNetwork(up: Boolean) {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        if (!up) shadowOf(manager).setActiveNetworkInfo(null)
    }

    @Test
    fun withoutATokenRoutesToGreetingOnlineAndOnlyMarksRestoredOffline() {
        val online = restored()
        assertEquals("login/greeting", online.tokenFlow.value)
        assertTrue(online.authFlow.value)

        setNetwork(false)
        val offline = restored()
        assertNull(offline.tokenFlow.value)
        assertFalse(offline.authFlow.value)
    }

    @Test
    fun withAStoredTokenRoutesByTheFeatureFlagAndResumesTheSession() {
        val token = storeToken(server.signUp("alice"))
        val chat = restored()
        assertEquals("chat", chat.tokenFlow.value)
        assertEquals("sid", AppDispatchers.id)
        // Waits until sessionFlow is no longer active, so the token assertion runs after that work
        // has finished.
        settle { chat.sessionFlow?.isActive == false }
        assertEquals(token, AppDispatchers.token)

        FeatureFlags.mainScreen.enabled = true
        assertEquals("main", restored().tokenFlow.value)
    }

    @Test
    fun startupCheckLogsOutAndClearsTheStoredSessionWhenTheServerRejectsIt() {
        storeToken()
        val vm = restored()
        // tok was never signed up, so the server rejects it. The view model must then clear both
        // stored keys along with the token.
        settle { vm.tokenFlow.value == "login/greeting" }
        assertEquals("login/greeting", vm.tokenFlow.value)
        assertNull(AppDispatchers.token)
        assertNull(runBlocking { store.get("sessionToken") })
        assertNull(runBlocking { store.get("sessionId") })
    }

    @Test
    fun startupCheckRetriesOtherErrorsThenRoutesToOnboardingWhenRequired() {
        // A new account without a username; the server is down when the app starts.
        val token = storeToken(server.signUp(null))
        // Stopping the server before the view model is built makes its first startup checks fail.
        // Starting it again lets a retry succeed.
        server.stop()
        val vm = restored()
        server.start()
        settle { vm.tokenFlow.value == "register/onboarding" }
        assertEquals("register/onboarding", vm.tokenFlow.value)
        assertEquals(token, AppDispatchers.token)
    }

    @Test
    fun networkCountsOnlyWithWifiCellularEthernetOrVpn() {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val vm = SessionViewModel(context, store)
        for ((transport, usable) in listOf(NetworkCapabilities.TRANSPORT_BLUETOOTH to false, NetworkCapabilities.TRANSPORT_VPN to true)) {
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addTransportType(transport)
            // Each pass replaces the active network's capabilities with a single transport,
            // Bluetooth first and then VPN.
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork!!, caps)
            assertEquals(usable, vm.isNetworkAvailable())
        }
    }

    @Test
    fun resetStateEndsLoadingAndDropsTheToken() {
        val loading = mutableStateOf(true)
        val token = mutableStateOf<String?>("tok")
        ResetStateAction(loading, token).invoke()
        assertFalse(loading.value)
        assertNull(token.value)
    }
}
