package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.mutableStateOf
import app.chat.store.AppDispatchers
import app.model.schema.ApiErrorBody
import app.model.schema.KeyValueStore
import app.settle
import com.sun.net.httpserver.HttpServer
import config.FeatureFlags
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentLinkedQueue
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

@RunWith(RobolectricTestRunner::class)
class SessionViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val store = KeyValueStore(context, "session-test")

    /** What the server answers to each session check, in order; the last one repeats. */
    private val answers = ConcurrentLinkedQueue<Int>()
    private var onboarding = false
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/users/@me") { exchange ->
            val code = if (answers.size > 1) answers.poll()!! else answers.peek() ?: 200
            exchange.sendResponseHeaders(code, -1)
            exchange.close()
        }
        createContext("/onboarding") { exchange ->
            val body = """{"required":$onboarding}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @Before
    fun pointAtServer() {
        AppDispatchers.baseUrl = "http://127.0.0.1:${server.address.port}"
        AppDispatchers.token = null
        FeatureFlags.mainScreen.enabled = false
    }

    @After
    fun stopServer() = server.stop(0)

    private fun storeToken() = runBlocking {
        store.putString("sessionToken", "tok")
        store.putString("sessionId", "sid")
    }

    private fun restored(): SessionViewModel = SessionViewModel(context, store).also { vm -> settle { vm.restoredFlow.value } }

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
        storeToken()
        val chat = restored()
        assertEquals("chat", chat.tokenFlow.value)
        assertEquals("sid", AppDispatchers.id)
        settle { chat.sessionFlow?.isActive == false }
        assertEquals("tok", AppDispatchers.token)

        FeatureFlags.mainScreen.enabled = true
        assertEquals("main", restored().tokenFlow.value)
    }

    @Test
    fun startupCheckLogsOutAndClearsTheStoredSessionWhenTheServerRejectsIt() {
        storeToken()
        answers.add(401)
        val vm = restored()
        settle { vm.tokenFlow.value == "login/greeting" }
        assertEquals("login/greeting", vm.tokenFlow.value)
        assertNull(AppDispatchers.token)
        assertNull(runBlocking { store.get("sessionToken") })
        assertNull(runBlocking { store.get("sessionId") })
    }

    @Test
    fun startupCheckRetriesOtherErrorsThenRoutesToOnboardingWhenRequired() {
        storeToken()
        answers.addAll(listOf(500, 200))
        onboarding = true
        val vm = restored()
        settle { vm.tokenFlow.value == "register/onboarding" }
        assertEquals("register/onboarding", vm.tokenFlow.value)
        assertEquals("tok", AppDispatchers.token)
    }

    @Test
    fun networkCountsOnlyWithWifiCellularEthernetOrVpn() {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val vm = SessionViewModel(context, store)
        for ((transport, usable) in listOf(NetworkCapabilities.TRANSPORT_BLUETOOTH to false, NetworkCapabilities.TRANSPORT_VPN to true)) {
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addTransportType(transport)
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork!!, caps)
            assertEquals(usable, vm.isNetworkAvailable())
        }
    }

    @Test
    fun loginFlagActionsResetOnlyTheirOwnFlags() = runBlocking {
        val vm = SessionViewModel(context, store)
        vm.messageFlow.value = ApiErrorBody()
        vm.networkFlow.value = true
        vm.busyFlow.value = true
        ClearLoginFlagsAction(vm).invoke()
        assertNull(vm.messageFlow.value)
        assertFalse(vm.networkFlow.value)
        assertTrue(vm.busyFlow.value)
        ResetLoginFlagAction(vm).invoke()
        assertFalse(vm.busyFlow.value)

        val loading = mutableStateOf(true)
        val token = mutableStateOf<String?>("tok")
        ResetStateAction(loading, token).invoke()
        assertFalse(loading.value)
        assertNull(token.value)
    }
}
