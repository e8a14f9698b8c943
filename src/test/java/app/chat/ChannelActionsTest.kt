/*
 * Unit tests for the chat screen's callback objects, each built directly and invoked outside the
 * screens that use it. Plain callbacks are checked by what they record, post or change. The
 * launcher, drawer and sheet cases host Compose content in a Robolectric ComponentActivity, then
 * use settle to wait for the composition to hand out its launchers, scope or sheet state. Drawer
 * and sheet animations run in a coroutine on the main dispatcher with the shared
 * BroadcastFrameClock, and the settle loop sends one frame per step so they can progress.
 */
package app.chat

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.rememberCoroutineScope
import app.chat.list.RunSuspendLambda
import app.settle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.chat.list.ChannelKey
import app.model.schema.ChannelType
import app.signals.ChannelSignals
import app.signals.LoadChannelRequest
import app.ui.CallbackInvoker
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import region.Regions

@RunWith(RobolectricTestRunner::class)
class ChannelActionsTest {
    /** Drives animations frame by frame: the window's own frame clock doesn't tick across tests here. */
    private val clock = BroadcastFrameClock()
    /**
     * Frame time in nanoseconds, shared by both animation tests; it only grows, so each frame is
     * later than the last.
     */
    private var time = 0L

    private fun frame() {
        // 16 ms per frame in nanoseconds, so five frames advance an animation by 80 ms.
        time += 16_000_000L
        clock.sendFrame(time)
    }

    @Test
    fun forwardsPickedUrisOneByOne() {
        val got = mutableListOf<Any?>()
        val a = Uri.parse("content://a")
        val b = Uri.parse("content://b")
        // Index 0 takes a list and forwards each URI in order, while index 2 takes a single URI;
        // the three calls together give a, b, a.
        UriListCallback(0) { uri, _ -> got += uri }(listOf(a, b))
        UriListCallback(2) { uri, _ -> got += uri }(a)
        assertEquals(listOf(a, b, a), got)
    }

    @Test
    fun postsALoadChannelRequestWithTheTypedText() = runBlocking {
        val draft = mutableStateOf("c42")
        SubmitDraftLambda(draft)(this)
        // Changed after the call, so a request carrying c42 shows the text was read when the
        // lambda ran, not when the signal is received.
        draft.value = "later"
        assertEquals(LoadChannelRequest("c42"), ChannelSignals.signal.receive())
    }

    @Test
    fun choosesTheRegionalPresetFromTheLocale() = runBlocking {
        // Starts from the fallback, so each assertion sees a value that regionSetting wrote.
        val region = mutableStateOf<Pair<*, *>>(Regions.fallback)
        val before = Locale.getDefault()
        // The default locale is shared by the whole JVM, so the finally block restores it for
        // later tests.
        try {
            Locale.setDefault(Locale.UK)
            regionSetting(region)
            assertEquals(Regions.gb, region.value)
            Locale.setDefault(Locale.JAPAN)
            regionSetting(region)
            assertEquals(Regions.eastAsia, region.value)
        } finally {
            Locale.setDefault(before)
        }
    }

    @Test
    fun channelKeyComparesByType() {
        assertEquals(ChannelKey(ChannelType.Group), ChannelKey(ChannelType.Group))
        assertNotEquals(ChannelKey(ChannelType.Group), ChannelKey(ChannelType.DirectMessage))
        // Equality follows the type alone, and toString shows the key under the name Channel.
        assertEquals("Channel(type=Group)", ChannelKey(ChannelType.Group).toString())
    }

    @Test
    fun hidesTheKeyboardOnlyWhileLoading() {
        var hidden = 0
        val keyboard = object : SoftwareKeyboardController {
            override fun show() {}
            override fun hide() { hidden++ }
        }
        val loading = mutableStateOf(false)
        // With loading false nothing is hidden, so the single hide counted comes from the second
        // call only.
        CallbackInvoker(keyboard, loading).invoke()
        loading.value = true
        CallbackInvoker(keyboard, loading).invoke()
        assertEquals(1, hidden)
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun opensTheSystemPickers() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var open: ManagedActivityResultLauncher<Any?, *>? = null
        var create: ManagedActivityResultLauncher<Any?, *>? = null
        activity.setContent {
            // Both are cast to one launcher type so they can be stored and passed the same way.
            open = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) {} as ManagedActivityResultLauncher<Any?, *>
            create = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("*/*")) {} as ManagedActivityResultLauncher<Any?, *>
        }
        // The launchers exist only after the first composition, and settle runs the looper until
        // that happens.
        settle { open != null && create != null }
        // Index 1 starts the open-document picker; index 4 starts the create-document one, whose
        // suggested file name the next assertion reads.
        LauncherAction(open!!, 1)()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).nextStartedActivityForResult.intent.action)
        LauncherAction(create!!, 4)()
        assertEquals("default-colours.rato", shadowOf(activity).nextStartedActivityForResult.intent.getStringExtra(Intent.EXTRA_TITLE))
    }

    @Test
    fun closesTheDrawer() {
        val drawer = DrawerState(DrawerValue.Open)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var scope: CoroutineScope? = null
        activity.setContent {
            scope = rememberCoroutineScope()
            ModalNavigationDrawer({ ModalDrawerSheet { Text("drawer") } }, drawerState = drawer) { Text("body") }
        }
        settle { scope != null }
        // The test clock sits in the coroutine context, so the close animation waits on the frames
        // that frame() sends.
        CoroutineScope(Dispatchers.Main + clock).launch { RunSuspendLambda(drawer)(this) }
        // Each settle step sends one frame before checking, so the animation moves on even though
        // no window draws.
        settle { frame(); drawer.isClosed }
        assertTrue(drawer.isClosed)
    }

    @Test
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    fun hidesTheSheetThenEndsLoading() {
        var sheet: SheetState? = null
        var scope: CoroutineScope? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            scope = rememberCoroutineScope()
            // skipHiddenState is false so the sheet is allowed to reach Hidden, which the
            // assertion expects.
            val state = rememberStandardBottomSheetState(SheetValue.Expanded, skipHiddenState = false).also { sheet = it }
            BottomSheetScaffold({ Text("sheet") }, scaffoldState = rememberBottomSheetScaffoldState(state)) { Text("body") }
        }
        settle { scope != null }
        val loading = mutableStateOf(true)
        // The same dispatcher and clock pairing as the drawer test, with loading turning false as
        // the signal to stop.
        CoroutineScope(Dispatchers.Main + clock).launch { ResetLoadingLambda(sheet!!, loading)() }
        settle { frame(); !loading.value }
        // Checked only after loading ends, so finding the sheet already Hidden shows it was hidden
        // before loading was cleared.
        assertEquals(SheetValue.Hidden, sheet!!.currentValue)
        assertEquals(false, loading.value)
    }
}
