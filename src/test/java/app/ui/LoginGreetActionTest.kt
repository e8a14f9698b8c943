package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.click
import app.screenTexts
import app.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginGreetActionTest {
    @Test
    @Suppress("UNCHECKED_CAST")
    fun navigatesToLoginOrGreetOrBackAndTheDestinationForwardsToItsScreen() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        var clicks = 0
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, "start") {
                composable("start") { Text("start") }
                composable("login") { Text("login form") }
                composable("greet", content = ComposableScreen(nav, "greet", true) { clicks++ }
                    as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
            }
        }
        settle { activity.screenTexts().isNotEmpty() }

        LoginGreetAction(nav, 1).invoke()
        settle { "login form" in activity.screenTexts() }
        assertEquals("login", nav.currentDestination?.route)

        LoginGreetAction(nav, 2).invoke()
        settle { "greet" in activity.screenTexts() }
        assertEquals(listOf("Back", "greet", "Continue"), activity.screenTexts())
        activity.click("Continue")
        assertEquals(1, clicks)

        LoginGreetAction(nav, 0).invoke()
        settle { "login form" in activity.screenTexts() }
        assertTrue("login form" in activity.screenTexts())
    }
}
