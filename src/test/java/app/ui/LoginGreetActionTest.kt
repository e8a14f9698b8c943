/*
 * Runs MainActivity signed out against a ChatServer, whose URL each test instance installs in
 * AppDispatchers, and drives it through on-screen taps and typing. start waits for the greeting's
 * Sign up. shows polls until one text is present and another is absent. tap combines a click with
 * that wait, so each step starts from a settled screen. The tests walk the greeting routes, the
 * account flow from creation to the home, and the clearing of the busy and message states.
 */
package app.ui

import android.content.Intent
import app.chat.store.AppDispatchers
import app.click
import app.layOut
import app.endSession
import app.started
import app.screenTexts
import app.settle
import app.typeFields
import chat.stoat.activities.MainActivity
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ChatServer

/** The signed-out start: the greeting, its routes and the account form, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginGreetActionTest {
    /**
     * The server is created per test instance, so every test gets its own server and base URL.
     */
    private val server = ChatServer().start().also { AppDispatchers.baseUrl = it.url }

    @After
    fun stop() {
        endSession()
        server.stop()
    }

    /**
     * Registers the controller in started and waits for Sign up, so each test starts on the
     * greeting.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get().also { it.shows("Sign up") }

    /**
     * With gone left null, the wait is only for text to be present.
     */
    private fun MainActivity.shows(text: String, gone: String? = null) = settle { text in screenTexts() && gone !in screenTexts() }

    /** Taps [text], then waits until [then] shows and [text] is gone. */
    private fun MainActivity.tap(text: String, then: String) { click(text); shows(then, gone = text) }

    @Test
    fun greetingButtonsOpenTheirRoutesAndBackReturns() {
        val activity = start()
        activity.tap("Log in", "login")
        assertEquals(listOf("Email", "Password", "Back", "login", "Continue"), activity.screenTexts())
        activity.tap("Back", "Sign up")
        activity.tap("Sign up", "greet")
        activity.tap("Continue", "Create account")
        activity.click("Open mail")
        // Open mail must start an activity for result whose intent asks for an email app.
        assertTrue(shadowOf(activity).nextStartedActivityForResult.intent.hasCategory(Intent.CATEGORY_APP_EMAIL))
    }

    // The whole way in: the account made (an email in use refused), a wrong password refused and the right one signing
    // in, a taken name refused at onboarding and a free one taken, the home showing it
    @Test
    fun newAccountSignsInPicksItsNameAndReachesTheHome() {
        val activity = start()
        // The second pass repeats the same email, so the server answers 409 Conflict instead of
        // the screen returning to Log in.
        repeat(2) {
            activity.tap("Sign up", "greet")
            activity.tap("Continue", "Create account")
            activity.typeFields("a@b.c", "secret")
            activity.click("Create account")
            settle { "Log in" in activity.screenTexts() || "409 Conflict" in activity.screenTexts() }
        }
        assertEquals("secret", server.accounts.getValue("a@b.c")["password"]!!.jsonPrimitive.content)
        assertTrue("409 Conflict" in activity.screenTexts())
        activity.onBackPressedDispatcher.onBackPressed()
        activity.shows("greet", gone = "Create account")
        activity.tap("Back", "Log in")
        activity.tap("Log in", "login")
        activity.typeFields("a@b.c", "wrong")
        activity.click("Continue")
        activity.shows("401 Unauthorized")
        activity.typeFields("a@b.c", "secret")
        activity.click("Continue")
        activity.shows("Finish setting up your account")
        // Signing erin up on the server first makes that name a conflict at onboarding.
        server.signUp("erin")
        activity.typeFields("erin")
        activity.click("Continue")
        activity.shows("409 Conflict")
        activity.typeFields("frank")
        activity.click("Continue")
        // Lays out on each poll before reading the texts, so the home has been measured when it is
        // checked.
        settle { activity.layOut(); "You" in activity.screenTexts() }
        assertTrue(activity.screenTexts().toString(), activity.screenTexts().containsAll(listOf("frank", "Saved notes", "You")))
    }

    @Test
    fun theBusyStateAndTheMessageEachClearWithTheirButton() {
        val activity = start()
        val vm = activity.splashViewModel()
        // Setting both flows by hand brings up the busy state with Cancel. After Cancel the
        // network flag stays set, and Dismiss clears the message. Busy is false by the end.
        vm.busyFlow.value = true
        vm.networkFlow.value = true
        activity.shows("Cancel")
        activity.tap("Cancel", "Dismiss")
        assertTrue(vm.networkFlow.value)
        activity.tap("Dismiss", "Sign up")
        assertNull(vm.messageFlow.value)
        assertEquals(false, vm.busyFlow.value)
    }
}
