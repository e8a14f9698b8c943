/*
 * NavPages hosts a NavHost with a home and a servers destination, driven by a controller from
 * rememberSentryNavController that it exposes through nav. DiscoverViewTest uses it to check two
 * things: that navigation survives activity recreation, and that a destination change is reported
 * as a Sentry breadcrumb once, even after a forced recomposition and a pause and resume.
 * recompositions is read inside setContent, so bumping it recomposes the whole content.
 */
package discover

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.screenTexts
import app.settle
import io.sentry.NoOpTransportFactory
import io.sentry.Sentry
import io.sentry.SentryOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

class NavPages : ComponentActivity() {
    /**
     * Set on every composition, so after recreate it points at the new activity's controller.
     */
    var nav: NavHostController? = null
    val recompositions = mutableStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Read only to subscribe, so incrementing it forces this content to recompose.
            recompositions.value
            val controller = rememberSentryNavController(arrayOf())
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
    @Test
    fun navControllerDrawsNavHostAndKeepsItsBackStackAcrossRecreation() {
        // The controller is kept so the test can later recreate the activity.
        val controller = Robolectric.buildActivity(NavPages::class.java).setup()
        settle { controller.get().screenTexts() == listOf("Home") }
        controller.get().nav!!.navigate("servers")
        settle { controller.get().screenTexts() == listOf("Servers") }
        // recreate destroys and rebuilds the activity from its saved state, so servers must come
        // back from that state.
        controller.recreate()
        settle { controller.get().screenTexts() == listOf("Servers") }
        assertEquals(listOf("Servers"), controller.get().screenTexts())
        assertEquals("servers", controller.get().nav!!.currentDestination?.route)
    }

    @Test
    fun aDestinationIsReportedOnceAfterARecompositionAndAPause() {
        val crumbs = mutableListOf<Any?>()
        // Sentry is set up with a local dsn and a no-op transport. beforeBreadcrumb records each
        // crumb's to value and returns the crumb unchanged.
        Sentry.init { options: SentryOptions ->
            options.dsn = "http://key@localhost/1"
            options.setTransportFactory(NoOpTransportFactory.getInstance())
            options.beforeBreadcrumb = SentryOptions.BeforeBreadcrumbCallback { crumb, _ -> crumb.also { crumbs += it.getData("to") } }
        }
        try {
            val controller = Robolectric.buildActivity(NavPages::class.java).setup()
            settle { controller.get().screenTexts() == listOf("Home") }
            controller.get().recompositions.value++
            settle(seconds = 1) { false }
            // The pause and resume happen before navigating, so a listener added again on resume
            // would show up as a second crumb.
            controller.pause().resume()
            controller.get().nav!!.navigate("servers")
            settle { controller.get().screenTexts() == listOf("Servers") }
            // Only crumbs to servers are counted, so the crumb for the start destination does not
            // matter.
            assertEquals(listOf("servers"), crumbs.filter { it == "servers" })
        } finally {
            // Closes the global Sentry instance so that later tests do not inherit this setup.
            Sentry.close()
        }
    }
}
