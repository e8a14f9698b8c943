package app.navigation2

import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import chat.stoat.activities.MainActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.chat.store.AppDispatchers
import app.ChatApplication
import app.click
import app.layOut
import config.FeatureFlags
import org.robolectric.RuntimeEnvironment
import app.screenTexts
import app.settle
import app.ui.media.ComposeRoots
import discover.DiscoverWebView
import io.sentry.Breadcrumb
import io.sentry.NoOpTransportFactory
import io.sentry.Sentry
import io.sentry.SentryOptions
import org.junit.After
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import server.ChatServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NavComposablesTest {
    private val shown = mutableListOf<ActivityController<out ComponentActivity>>()
    private lateinit var top: NavHostController
    private val server = ChatServer().start()

    /** A top-level graph whose "host" destination is [host], opened from "home", in the app's activity (its view models). */
    private fun show(host: @Composable (NavHostController) -> Unit) =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { shown += it }.get().apply {
            setContent {
                top = rememberNavController()
                NavHost(top, "home") {
                    composable("home") { Text("Home") }
                    composable("host") { host(top) }
                }
                LaunchedEffect(Unit) { top.navigate("host") }
            }
        }

    // Compose's frame dispatcher is process-wide: each test ends with its window gone and the looper run dry.
    @After
    fun quiesce() {
        shown.forEach { it.pause().stop().destroy() }
        server.stop()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** Alice's home, from the start against the stand-in server, with its Discover entry tapped. */
    private fun openDiscover(): ComponentActivity {
        FeatureFlags.mainScreen.enabled = false
        AppDispatchers.baseUrl = server.url
        runBlocking { (RuntimeEnvironment.getApplication() as ChatApplication).keyValueStore.putString("sessionToken", server.signUp("alice")) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { shown += it }.get()
        settle { activity.layOut(); "Discover" in activity.screenTexts() }
        // The route's fade-in ends before the tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        activity.click("Discover")
        return activity
    }

    // With no web view on the device Discover is a dialog; its OK leads back to the home
    @Test
    fun withoutAWebViewDiscoverIsADialogLeadingHome() {
        ShadowWebView.setCurrentWebViewPackage(null)
        val activity = openDiscover()
        ComposeRoots.waitFor("OK")
        assertTrue(ComposeRoots.texts().containsAll(listOf("Discover is unavailable", "Discover needs a web view, and this device has none.")))
        ComposeRoots.click("OK")
        settle { activity.layOut(); "OK" !in ComposeRoots.texts() && "Saved notes" in activity.screenTexts() }
        assertTrue("Saved notes" in activity.screenTexts())
    }

    // The top bar leaves through topNav, the tab bar picks the page
    @Test
    fun scaffoldHostShowsBarsAndTabPages() {
        AppDispatchers.baseUrl = server.url
        val token = server.signUp("alice")
        server.users.computeIfPresent(server.userId(token)) { _, user ->
            JsonObject(user + ("display_name" to JsonPrimitive("Alice")) + ("status" to buildJsonObject { put("text", "At lunch") }))
        }
        runBlocking { AppDispatchers.restoreSession(token) }
        val activity = show { topNavigationHost(rememberNavController(), it, currentComposer, 0) }
        settle { "You" in activity.screenTexts() }
        activity.click("You")
        settle { "Alice" in activity.screenTexts() }
        // The page (led by the user's row with its friend-request badge), then the top bar and the tab bar.
        assertEquals(listOf("Alice", "At lunch", "0", "Chat", "Conversations", "You"), activity.screenTexts().let { it.take(3) + it.takeLast(3) })
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        val back = ComposeRoots.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Back") && SemanticsActions.OnClick in it.config }
        back.config[SemanticsActions.OnClick].action!!.invoke()
        settle { activity.window.decorView.draw(frame); activity.screenTexts() == listOf("Home") }
        assertEquals("home", top.currentDestination?.route)
    }

    // With a web view Discover shows its page, in the theme's colours, in its own nav graph, whose
    // destination goes to Sentry
    @Test
    fun withAWebViewDiscoverShowsItsPageAndReportsItsDestination() {
        val crumbs = mutableListOf<Breadcrumb>()
        Sentry.init { options: SentryOptions ->
            options.dsn = "http://key@localhost/1"
            options.setTransportFactory(NoOpTransportFactory.getInstance())
            options.beforeBreadcrumb = SentryOptions.BeforeBreadcrumbCallback { crumb, _ -> crumb.also { if (it.category == "navigation") crumbs += it } }
        }
        try {
            ShadowWebView.setCurrentWebViewPackage(PackageInfo())
            val activity = openDiscover()
            // The page's spinner animates without end: frames run only as the clock moves on.
            ShadowChoreographer.setPaused(true)
            settle { findPage(activity) != null && crumbs.any { it.getData("to") == "discover" } }
            val page = findPage(activity)!!
            assertEquals(DiscoverWebView.pageUrl, shadowOf(page).lastLoadedUrl)
            // The loaded page gets the theme's colours.
            shadowOf(page).webViewClient.onPageFinished(page, DiscoverWebView.pageUrl)
            val script = shadowOf(page).lastEvaluatedJavascript
            assertTrue(script, Regex("--accent: #\\w{6};").containsMatchIn(script) && Regex("--accent-rgb: \\d+, \\d+, \\d+;").containsMatchIn(script))
            assertTrue(crumbs.any { it.getData("to") == "discover" })
        } finally {
            Sentry.close()
        }
    }

    private fun findPage(activity: ComponentActivity): DiscoverWebView? {
        fun walk(view: android.view.View): DiscoverWebView? = view as? DiscoverWebView
            ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        return walk(activity.window.decorView)
    }
}
