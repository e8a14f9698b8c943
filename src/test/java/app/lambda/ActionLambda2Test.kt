/*
 * Drives ActionLambda2 through many of its numbered cases, one case per test, using hand-built
 * fakes. These are a recording clipboard and launcher, a certificate cleaner that logs hostnames,
 * and a local chat server for the cases that call the API. Each test builds the case's arguments,
 * invokes it, and checks the side effect: state flags flipped, intents started, requests received
 * or server data stored.
 */
@file:OptIn(ExperimentalMaterial3Api::class, com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.lambda

import app.testNavController
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.core.app.ActivityOptionsCompat
import app.channel.ChannelHolder
import app.chat.RegularMessage
import app.chat.model.User
import app.chat.store.AppDispatchers
import app.model.schema.ApiErrorBody
import app.model.schema.ChannelSummary
import app.model.schema.MessageBody
import app.permission.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import app.profile.ThemeViewModel
import app.settle
import app.tls.ChannelFilter
import app.validation.ValidationResult
import config.SettingsStore
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.Address
import okhttp3.Authenticator
import okhttp3.CertificatePinner
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.Dns
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.TlsVersion
import okhttp3.internal.tls.CertificateChainCleaner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ChatServer
import java.io.ByteArrayInputStream
import java.net.ProxySelector
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.Base64
import javax.net.SocketFactory
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class ActionLambda2Test {
    /**
     * The Robolectric application, used as the Context argument of several cases.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Only tests that call signIn start a server; the others leave this null, which stop skips.
     */
    private var server: ChatServer? = null

    @After
    fun stop() { server?.stop() }

    /**
     * Reorders the arguments into ActionLambda2's constructor order: second, third, first, then
     * the case number.
     */
    private fun act(first: Any?, second: Any?, third: Any?, case: Int): Any? = ActionLambda2(second, third, first, case).invoke()

    private fun signIn(): String {
        // Each signing test gets a fresh server, kept in the field so @After can stop it. The
        // global base URL and token point the API calls at it.
        val chat = ChatServer().start().also { server = it }
        AppDispatchers.baseUrl = chat.url
        return chat.signUp("alice").also { AppDispatchers.token = it }
    }

    private class Clipboard : ClipboardManager {
        /**
         * The last AnnotatedString that was set, which getText also returns.
         */
        var copied: AnnotatedString? = null
        override fun setText(annotatedString: AnnotatedString) { copied = annotatedString }
        override fun getText() = copied
    }

    private class Launcher : ActivityResultLauncher<Any?>() {
        /**
         * Each input passed to launch, in order; options are ignored, and reading contract throws.
         */
        val launched = mutableListOf<Any?>()
        override fun launch(input: Any?, options: ActivityOptionsCompat?) { launched += input }
        override fun unregister() {}
        override val contract: ActivityResultContract<Any?, *> get() = throw UnsupportedOperationException()
    }

    /**
     * One X.509 certificate parsed from Base64. The tests compare it only as a list element, so
     * repeating it makes a two-certificate chain.
     */
    private val cert: Certificate = CertificateFactory.getInstance("X.509").generateCertificate(ByteArrayInputStream(Base64.getDecoder().decode(
        "MIIBcDCCARWgAwIBAgIURwPO0cAbVb/ksDiVL5m1Oal7zUQwCgYIKoZIzj0EAwIwDDEKMAgGA1UEAwwBYTAgFw0yNjEyMTYxMDA3NDhaGA8yMTI2MTEyMjEwMDc0OFowDDEKMAgGA1UEAwwBYTBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABA7WZqYiADSMlvu0ImpfYKjtpQds2AXkfKi+UkZv6UcjVSn0tQ9mXYpO3KK3SCCl/h1TQG4zaktyN6vcbZQhJzujUzBRMB0GA1UdDgQWBBS/WNXqX7yAfbAP+83cKk61+McVZjAfBgNVHSMEGDAWgBS/WNXqX7yAfbAP+83cKk61+McVZjAPBgNVHRMBAf8EBTADAQH/MAoGCCqGSM49BAMCA0kAMEYCIQCsoWKpEwsb7MJil+5YbJkI95ieLoxwwPlX7MIP6sro4QIhAIH+0Rw5SH4HLVBLYAR0EvNgZP60cLEtxnd288OpKcA6")))

    private fun cleaner(seen: MutableList<String>) = object : CertificateChainCleaner() {
        // Logs the hostname and keeps only the first certificate, so a cleaned chain is shorter
        // than the one passed in.
        override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> { seen += hostname; return chain.take(1) }
    }

    @Test
    fun accessibilityExpandExpandsTheSheet() {
        // Runs each frame at once with the current time, which lets the sheet's animation finish
        // inside runBlocking.
        val frames = object : MonotonicFrameClock {
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(System.nanoTime())
        }
        val sheet = ModalSheetState(false, { 56f }, { 125f }, SheetValue.Hidden, { true })
        // Placing Hidden at 1000f and Expanded at 0f gives case 0 a target to settle the sheet at.
        sheet.anchoredDraggableState.updateAnchors(DraggableAnchors { SheetValue.Hidden at 1000f; SheetValue.Expanded at 0f })
        // Case 0 answers true once the expand has run.
        runBlocking(frames) { assertEquals(true, act(this, sheet, sheet, 0)) }
        assertEquals(SheetValue.Expanded, sheet.anchoredDraggableState.currentValue)
    }

    @Test
    fun cancelRunsThenTheSelectionClears() {
        val list = ListState().apply { selected.addAll(listOf("a", "b")) }
        var sizeAtCancel = -1
        // Case 1 runs the callback before clearing, so the callback still sees both entries.
        runBlocking { act(this, { sizeAtCancel = list.selected.size }, list, 1) }
        assertEquals(2, sizeAtCancel)
        assertTrue(list.selected.isEmpty())
    }

    @Test
    fun copiesTheUsersIdToTheClipboard() {
        val clipboard = Clipboard()
        // Case 2 copies the user's id as clipboard text.
        runBlocking { act(this, clipboard, User(null, id = "U1"), 2) }
        assertEquals("U1", clipboard.copied?.text)
    }

    @Test
    fun sharesTheUsersName() {
        runBlocking { act(this, User(null, username = "alice"), context, 3) }
        // Case 3 starts a chooser wrapping an intent whose EXTRA_TEXT is the username.
        val chooser = shadowOf(context).nextStartedActivity
        assertEquals("alice", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun confirmingClosesTheDialogAndPassesTheTruncatedNumber() {
        val dialog = mutableStateOf(true)
        var chosen = 0
        // Case 4 turns 3.7f into 3 by dropping the fraction, and sets the dialog flag to false.
        act(mutableStateOf(3.7f), { n: Int -> chosen = n }, dialog, 4)
        assertFalse(dialog.value)
        assertEquals(3, chosen)
    }

    @Test
    fun pinningCleansTheChainWithTheHostname() {
        val seen = mutableListOf<String>()
        val pinner = CertificatePinner.Builder().build()
        // Case 5 with a cleaner returns the two-certificate chain as one, and the cleaner saw the
        // hostname.
        assertEquals(listOf(cert), act("example.com", ChannelFilter(pinner, cleaner(seen)), listOf(cert, cert), 5))
        assertEquals(listOf("example.com"), seen)
        // Without a cleaner, the chain is returned as given.
        assertEquals(listOf(cert, cert), act("example.com", ChannelFilter(pinner, null), listOf(cert, cert), 5))
    }

    @Test
    fun peerCertificatesAreCleanedForTheAddressHost() {
        val seen = mutableListOf<String>()
        val handshake = Handshake.get(TlsVersion.TLS_1_3, CipherSuite.TLS_AES_128_GCM_SHA256, listOf(cert, cert), emptyList())
        val address = Address("chat.example", 443, Dns.SYSTEM, SocketFactory.getDefault(), null, null, null, Authenticator.NONE, null,
            listOf(Protocol.HTTP_1_1), listOf(ConnectionSpec.CLEARTEXT), ProxySelector.getDefault())
        // Case 6 cleans the handshake's peer certificates under the address's host, chat.example.
        assertEquals(listOf(cert), act(address, ChannelFilter(CertificatePinner.Builder().build(), cleaner(seen)), handshake, 6))
        assertEquals(listOf("chat.example"), seen)
    }

    @Test
    fun deniedPermissionOpensSettingsOtherwiseAsks() {
        var asked = 0
        // Case 7 takes the permission state wrapped in a Ref.ObjectRef.
        val state = Ref.ObjectRef<Any?>().apply {
            element = object : PermissionState {
                override val permission = "android.permission.CAMERA"
                override val status = PermissionStatus.Denied(false)
                override fun launchPermissionRequest() { asked++ }
            }
        }
        // With the flag true, case 7 starts an activity whose data is package:<this app> and does
        // not ask for the permission.
        act(state, Ref.BooleanRef().apply { element = true }, context, 7)
        assertEquals("package:" + context.packageName, shadowOf(context).nextStartedActivity.dataString)
        assertEquals(0, asked)
        // With the flag false (the BooleanRef default), case 7 launches the permission request
        // once.
        act(state, Ref.BooleanRef(), context, 7)
        assertEquals(1, asked)
    }

    @Test
    fun sharingTextClosesTheDialogAndLaunchesAChooser() {
        val launcher = Launcher()
        val dialog = mutableStateOf(true)
        // Case 8 closes the dialog and launches a chooser through the launcher, with "hello" as
        // the wrapped EXTRA_TEXT.
        act(launcher, dialog, "hello", 8)
        assertFalse(dialog.value)
        val send = (launcher.launched.single() as Intent).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun copiesTheInviteLink() {
        val clipboard = Clipboard()
        // Case 9 appends the code "abc" to the invite link base and copies the result.
        act(mutableStateOf("abc"), clipboard, context, 9)
        assertEquals("https://link.example/abc", clipboard.copied?.text)
    }

    @Test
    fun marksTheMessageReadAndRunsTheAction() {
        signIn()
        var ran = false
        // Case 10 acknowledges M1 in C1 on the server and runs the callback.
        runBlocking { act(this, { ran = true }, MessageBody(id = "M1", channelId = "C1"), 10) }
        assertTrue(ran)
        assertEquals("/api/channels/C1/ack/M1", server!!.received.last().path)
    }

    @Test
    fun savesTheTextAsStatusAndRunsTheCallback() {
        val token = signIn()
        var ran = false
        // Case 11 stores "busy" as the user's status text and runs the callback.
        runBlocking { act(this, { ran = true }, "busy", 11) }
        assertTrue(ran)
        assertEquals("{\"text\":\"busy\"}", server!!.users.getValue(server!!.userId(token))["status"].toString())
    }

    @Test
    fun showsTheMessageTextInADialog() {
        val label = mutableStateOf("")
        val dialog = mutableStateOf(false)
        // Case 12 puts the message text in the label and opens the dialog.
        act(dialog, RegularMessage(MessageBody(text = "hi")), label, 12)
        assertEquals("hi", label.value)
        assertTrue(dialog.value)
    }

    @Test
    fun addsTheReactionOfTheEntry() {
        val token = signIn()
        server!!.messages["M1"] = buildJsonObject { put("channel", "C1"); put("reactions", buildJsonObject {}) }
        // Case 15 adds the signed-in user's id under the entry's key "x".
        runBlocking { act(this, MessageBody(id = "M1", channelId = "C1"), mapOf("x" to listOf<String>()).entries.first(), 15) }
        assertEquals("{\"x\":[\"${server!!.userId(token)}\"]}", server!!.messages.getValue("M1")["reactions"].toString())
    }

    @Test
    fun loadsTheChannelThenNavigatesToChat() {
        signIn()
        server!!.channels["C1"] = buildJsonObject { put("_id", "C1"); put("name", "general") }
        val nav = testNavController(context, "main", "chat")
        val holder = ChannelHolder("C1")
        // Case 16 loads C1 into the holder and then navigates to chat. settle waits for the route
        // because this does not finish within the call.
        act(nav, holder, context, 16)
        settle { nav.currentDestination?.route == "chat" }
        assertEquals("general", holder.channel.value?.name)
    }

    @Test
    fun appliesTheThemeChoice() {
        val vm = ThemeViewModel(context)
        // Case 17 applies index 2 with the name "Amoled", which the view model treats as dark.
        act(2, vm, "Amoled", 17)
        assertEquals("Amoled", vm.themeName.value)
        assertEquals(2, vm.selectedTheme.value)
        assertTrue(vm.isDarkMode.value)
    }

    @Test
    fun showsTheFailedEntryAsTheError() {
        val error = mutableStateOf("")
        val shown = mutableStateOf(false)
        // Case 18 shows the failed entry's value, 42, as the error text and raises the flag.
        act(shown, ValidationResult(ValidationResult.Entry(42)), error, 18)
        assertEquals("42", error.value)
        assertTrue(shown.value)
    }

    @Test
    fun reportsAMessageButNotAFailedOne() {
        signIn()
        server!!.messages["M1"] = buildJsonObject { put("channel", "C1") }
        // A message that carries a failure is skipped, so no report reaches the server.
        runBlocking { act(this, MessageBody(id = "M1", failure = "offline"), ApiErrorBody("C1", "alice"), 19) }
        assertTrue(server!!.reports.isEmpty())
        // The same message without a failure is reported, with its id in the stored report.
        runBlocking { act(this, MessageBody(id = "M1"), ApiErrorBody("C1", "alice"), 19) }
        assertTrue(server!!.reports.single().toString().contains("M1"))
    }

    @Test
    fun opensTheMessageLink() {
        val opened = mutableListOf<Any?>()
        // Case 20 passes the message's url as the callback's first argument.
        runBlocking { act(this, MessageBody(url = "https://x.example"), { link: Any?, _: Any? -> opened += link }, 20) }
        assertEquals(listOf<Any?>("https://x.example"), opened)
    }

    @Test
    fun toastsThenRunsTheDelayedAction() {
        var ran = false
        runBlocking {
            act(this, context, { _: Any? -> ran = true }, 23)
            // The toast shows straight away while the action waits; runBlocking returns only after
            // the action has run.
            assertEquals("Working on it", ShadowToast.getTextOfLatestToast())
            assertFalse(ran)
        }
        assertTrue(ran)
    }

    @Test
    fun logoutClosesTheDialogAndEndsTheSession() {
        signIn()
        val dialog = mutableStateOf(true)
        runBlocking {
            // Inside the scope, the dialog is already closed and the logout flag is set. The token
            // and the flag are cleared only after runBlocking has waited for the launched work.
            act(this, dialog, context, 24)
            assertFalse(dialog.value)
            assertTrue(SettingsStore.logoutInProgress.value)
        }
        assertNull(AppDispatchers.token)
        assertFalse(SettingsStore.logoutInProgress.value)
    }

    @Test
    fun handsTheChannelSummaryOn() {
        val got = mutableListOf<Any?>()
        val summary = ChannelSummary("C1")
        // Case 25 passes the same ChannelSummary instance to the callback.
        runBlocking { act(this, summary, { s: Any? -> got += s }, 25) }
        assertEquals(listOf<Any?>(summary), got)
    }
}
