// Compiled once app/lambda/LambdaDispatcher.kt comes off pending.txt (it waits for app/ui/callbacks/MultiLambda.kt, kind 19's key): it then moves to src/test/java/app/lambda/.
package app.lambda

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import app.chat.model.User
import app.chat.store.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.screenTexts
import app.settle
import app.profile.FieldItem
import app.profile.FieldList
import app.profile.FieldListState
import app.profile.ProfileField
import items.ItemData
import server.ChatServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import richtext.AttachmentState
import web.MarkdownBridge
import kotlin.jvm.internal.Ref

/**
 * Most tests here build a LambdaDispatcher from the objects it should act on plus a trailing int,
 * invoke it once with the receiver or argument it expects, and then check what changed on those
 * objects or what it returned.
 */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class LambdaDispatcherTest {
    @Test
    fun kind0ExpandsTheAppBarEachFrameAndStopsWhenFullyExpanded() = runBlocking {
        // The arguments are the height offset limit (-100), the starting height offset (-50) and
        // the content offset (0), so the bar starts half collapsed and has 50 px left to expand.
        val bar = TopAppBarState(-100f, -50f, 0f)
        // The dispatcher writes into this ref, and the test reads it afterwards to see how much
        // velocity was left when the decay stopped.
        val velocity = Ref.FloatRef()
        val settle = LambdaDispatcher(Ref.FloatRef(), bar, velocity)
        var now = 0L
        // Each frame request moves the fake time on by 16 ms, so the decay runs frame by frame and
        // ends the same way on every run, with no display needed.
        val clock = object : MonotonicFrameClock {
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R { now += 16_000_000L; return onFrame(now) }
        }
        // A positive fling of 3000 px/s decays from 0, and the dispatcher gets the AnimationScope
        // on each frame; the bar needs only 50 px of it, so the decay has to be cut short.
        withContext(clock) { AnimationState(0f, 3000f).animateDecay(exponentialDecay()) { settle(this) } }
        // The height offset cannot pass 0, so an exact 0 shows the bar reached full expansion.
        assertEquals(0f, bar.heightOffset)
        // Stopped on the frame that hit the limit, with velocity left over.
        assertTrue(velocity.element > 100f)
        // A fling the other way collapses the bar for as long as each frame is taken whole (about 2000 / 4.2).
        val collapsing = TopAppBarState(-1000f, 0f, 0f)
        // This bar starts fully expanded with a limit of -1000, so clamping never applies and the
        // offset should follow almost the whole negative decay.
        withContext(clock) { AnimationState(0f, -2000f).animateDecay(exponentialDecay()) { LambdaDispatcher(Ref.FloatRef(), collapsing, velocity)(this) } }
        // A bound of -400 leaves room under the roughly 476 px total, and the message shows the
        // actual offset if the check fails.
        assertTrue(collapsing.heightOffset.toString(), collapsing.heightOffset < -400f)
    }

    @Test
    fun kind2GivesTheDrawerItsTitleAndADismissActionWhileOpen() {
        // With an Unconfined scope, any coroutine the dismiss action launches starts at once on
        // the calling thread; this test only checks that the action is there.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val open = SemanticsConfiguration()
        // The dispatcher runs as a semantics block on an empty configuration and takes its pane
        // title from the first argument.
        LambdaDispatcher("Navigation menu", DrawerState(DrawerValue.Open), scope, 2)(open)
        assertEquals("Navigation menu", open[SemanticsProperties.PaneTitle])
        assertTrue(SemanticsActions.Dismiss in open)
        val closed = SemanticsConfiguration()
        // The same call on a closed drawer adds no dismiss action, so the action depends on the
        // drawer's current value.
        LambdaDispatcher("Navigation menu", DrawerState(DrawerValue.Closed), scope, 2)(closed)
        assertFalse(SemanticsActions.Dismiss in closed)
    }

    @Test
    fun kind8BuildsTheMarkdownViewOverTheAppsOwnFiles() {
        val context = RuntimeEnvironment.getApplication()
        // The color scheme, the markdown text and the attachment state go in, and the application
        // context is the argument; the result is the WebView that was built.
        val view = LambdaDispatcher(lightColorScheme(), "# Hello", AttachmentState(true), 8)(context) as WebView
        assertTrue(view.settings.javaScriptEnabled)
        // With LOAD_NO_CACHE, every load of the page skips the WebView's HTTP cache.
        assertEquals(WebSettings.LOAD_NO_CACHE, view.settings.cacheMode)
        // The Robolectric shadow records the last URL loaded and the JavaScript interfaces that
        // were registered, which the next assertions read.
        val shadow = shadowOf(view)
        assertEquals("https://web.example/_android_assets/markdown/markdown.html", shadow.lastLoadedUrl)
        // The page gets its markdown through the interface registered as "Bridge", and that
        // interface returns exactly the text passed in.
        assertEquals("# Hello", (shadow.getJavascriptInterface("Bridge") as MarkdownBridge).getContent())
        // This is a minimal GET request for a font under the resource path that the view's client
        // serves.
        val font = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://web.example/_android_res/font/body_flex.ttf")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The client must answer this request itself; a null response would fail at the non-null
        // assertion.
        val served = shadow.webViewClient.shouldInterceptRequest(view, font)!!
        // More than 1000 bytes shows a real font file came back rather than an empty stream.
        assertTrue(served.data.readBytes().size > 1000)
    }

    /**
     * JUnit creates a new test instance for each test, so this clock's time starts at 0 in every
     * test that uses it.
     */
    private val clock = object : MonotonicFrameClock {
        var now = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R { now += 16_000_000L; return onFrame(now) }
    }

    /**
     * The sheet skips the partial state and starts Expanded, with two anchors only: Expanded at 0
     * and Hidden at 1000.
     */
    private fun sheet(): ModalSheetState {
        val sheet = ModalSheetState(true, { 100f }, { 1000f }, SheetValue.Expanded, { true })
        // Anchors must be set before any drag or animation; without them the state has no
        // positions to move between.
        sheet.anchoredDraggableState.updateAnchors(DraggableAnchors { SheetValue.Expanded at 0f; SheetValue.Hidden at 1000f })
        return sheet
    }

    @Test
    fun kind1SettlesADraggedSheetAndReportsItHidden() = runBlocking(clock) {
        val sheet = sheet()
        // The drag to 800 stops there without settling, which leaves the sheet between its two
        // anchors.
        sheet.anchoredDraggableState.anchoredDrag(SheetValue.Hidden, androidx.compose.foundation.MutatePriority.Default) { drag, _, _ -> drag.dragTo(800f) }
        var hidden = false
        // The dispatcher launches its work into this runBlocking scope and is invoked with 0f.
        LambdaDispatcher(this, sheet, { hidden = true }, 1)(0f)
        // Joining every child job waits for the settle animation and the hidden callback to finish
        // before the checks run.
        coroutineContext[kotlinx.coroutines.Job]!!.children.forEach { it.join() }
        assertFalse(sheet.isVisible())
        assertTrue(hidden)
    }

    private fun owner() = object : LifecycleOwner {
        // createUnsafe skips the main-thread checks, and the owner starts RESUMED so an observer
        // added later is first given the events it missed.
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun kind5PassesLifecycleEventsOnUntilDisposed() {
        val owner = owner()
        val events = mutableListOf<Any?>()
        var disposed = false
        // The result is the effect result whose dispose the test calls by hand.
        val result = LambdaDispatcher(owner, { e: Any? -> events += e }, { disposed = true }, 5)(DisposableEffectScope()) as androidx.compose.runtime.DisposableEffectResult
        // Going from RESUMED to STARTED fires ON_PAUSE while the observer is still registered.
        owner.lifecycle.currentState = Lifecycle.State.STARTED
        // Disposal removes the observer, so the ON_STOP from the move to CREATED is never
        // recorded.
        result.dispose()
        owner.lifecycle.currentState = Lifecycle.State.CREATED
        // drop(3) skips the ON_CREATE, ON_START and ON_RESUME replayed when the observer was added
        // to the resumed owner.
        assertEquals(listOf(Lifecycle.Event.ON_PAUSE), events.drop(3))
        assertTrue(disposed)
    }

    @Test
    fun kind9RunsTheCallbackOnItsEventOnly() {
        val owner = owner()
        var stops = 0
        // The callback is held in a state object, and only ON_STOP should run it.
        val result = LambdaDispatcher(owner, Lifecycle.Event.ON_STOP, mutableStateOf({ stops++ }), 9)(DisposableEffectScope()) as androidx.compose.runtime.DisposableEffectResult
        // Going from RESUMED to CREATED fires ON_PAUSE and then ON_STOP, and only the stop is
        // counted.
        owner.lifecycle.currentState = Lifecycle.State.CREATED
        result.dispose()
        // A second pass through ON_STOP after disposal must not run the callback again, so the
        // count stays at 1.
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        owner.lifecycle.currentState = Lifecycle.State.CREATED
        assertEquals(1, stops)
    }

    @Test
    fun kind18SetsTheFieldsVisibilityAndClosesItsSheet() = runBlocking(clock) {
        val fields = FieldListState()
        val field = ProfileField("Phone")
        fields.selectedField.value = field
        val sheet = sheet()
        // The dispatcher is invoked with 2 while "Phone" is the selected field.
        LambdaDispatcher(fields, this, sheet, 18)(2)
        // This waits for the coroutines launched into the test scope, such as hiding the sheet.
        coroutineContext[kotlinx.coroutines.Job]!!.children.forEach { it.join() }
        // Running the main looper dry handles any work that was posted to it rather than launched.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(2, field.visibility.intValue)
        assertFalse(sheet.isVisible())
        assertEquals(null, fields.selectedField.value)
    }

    @Test
    fun kind19ListsTheProfileFields() {
        val activity = Robolectric.setupActivity(ComponentActivity::class.java)
        val fields = FieldListState()
        // The list order here is the order the rows must show in.
        fields.uiState.value = FieldList(listOf(FieldItem(ProfileField("Phone")), FieldItem(ProfileField("Email"))))
        // The two boolean states are passed in as they are, and the result is a LazyListScope
        // builder.
        val rows = LambdaDispatcher(fields, mutableStateOf(false), mutableStateOf(false), 19)
        activity.setContent { LazyColumn { rows(this) } }
        // The poll goes on until both field names are on screen.
        settle { activity.screenTexts().size == 2 }
        assertEquals(listOf("Phone", "Email"), activity.screenTexts())
    }

    @Test
    fun otherKindsRunTheImageClickThenLoadTheUsersProfile() = runBlocking {
        val server = ChatServer().start()
        try {
            // The shared client settings point at the local server, and signing up there gives the
            // session token.
            AppDispatchers.baseUrl = server.url
            AppDispatchers.token = server.signUp("alice")
            val item = ItemData()
            var clicked = false
            // The int 21 takes this test down the remaining path: the first lambda is the image
            // click, and the user id comes from the local server's own account.
            LambdaDispatcher({ clicked = true }, this, User(null, id = server.userId(AppDispatchers.token!!)), 21)(item)
            // Both the click and the profile load run in coroutines launched here, so they are
            // joined before the checks.
            coroutineContext[kotlinx.coroutines.Job]!!.children.forEach { it.join() }
            assertTrue(clicked)
            // "{}" in the item's profile shows the load finished and stored what the server sent
            // back.
            assertEquals("{}", item.profile.value)
        } finally { server.stop() }
    }
}
