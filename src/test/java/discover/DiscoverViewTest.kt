package discover

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.screenTexts
import app.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class DiscoverPage : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme(colorScheme = lightColorScheme(primary = Color(0xFF112233))) { Column { DiscoverPlaceholder() } }
        }
    }
}

class NavPages : ComponentActivity() {
    var nav: NavHostController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val controller = createWebViewWithHandlers(arrayOf())
            nav = controller
            NavHost(controller, startDestination = "home") {
                composable("home") { Text("Home") }
                composable("servers") { Text("Servers") }
            }
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class DiscoverViewTest {
    private fun View.discoverWebView(): DiscoverWebView? = this as? DiscoverWebView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).discoverWebView() } }

    @Test
    fun loadsTheDiscoverPageAndGivesItTheThemesColours() {
        // The spinner animates without end: frames run only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(DiscoverPage::class.java).setup().get()
        repeat(30) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
        val webView = activity.window.decorView.discoverWebView()!!
        assertEquals(DiscoverWebView.pageUrl, shadowOf(webView).lastLoadedUrl)

        shadowOf(webView).webViewClient.onPageFinished(webView, DiscoverWebView.pageUrl)
        val script = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(script, script.contains("--accent: #112233;") && script.contains("--accent-rgb: 17, 34, 51;"))
        assertTrue(script, script.contains("--mention: #1122331a;"))
    }

    @Test
    fun navControllerDrawsNavHostAndKeepsItsBackStackAcrossRecreation() {
        val controller = Robolectric.buildActivity(NavPages::class.java).setup()
        settle { controller.get().screenTexts() == listOf("Home") }
        controller.get().nav!!.navigate("servers")
        settle { controller.get().screenTexts() == listOf("Servers") }
        controller.recreate()
        settle { controller.get().screenTexts() == listOf("Servers") }
        assertEquals(listOf("Servers"), controller.get().screenTexts())
        assertEquals("servers", controller.get().nav!!.currentDestination?.route)
    }
}
