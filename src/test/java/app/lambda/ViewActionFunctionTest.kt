/*
 * Tests three kinds of ViewActionFunction, each built by its own constructor and run by invoking
 * it. Kind 0 moves Compose focus through a FocusRequester only when its flag is true. Kind 1
 * restyles the activity's status bar from a view. Kind 2 runs a pin callback depending on the
 * saved tap gesture.
 */
package app.lambda

import android.graphics.Color
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import app.settle
import config.SettingsStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import settings.TapGesture

@RunWith(RobolectricTestRunner::class)
class ViewActionFunctionTest {
    @Test
    fun kind0RequestsFocusOnlyWhenEnabled() {
        val activity = Robolectric.setupActivity(ComponentActivity::class.java)
        val requester = FocusRequester()
        var focused = false
        activity.setContent { Box(Modifier.size(10.dp).focusRequester(requester).onFocusChanged { focused = it.isFocused }.focusable()) }
        // This first settle lets the content compose, so the requester is attached before any call
        // uses it.
        settle { true }
        ViewActionFunction(false, requester, 0)()
        // The short settle gives the disabled call time to move focus, so the assertion below
        // really checks that it did not.
        settle(1) { focused }
        assertFalse(focused)
        ViewActionFunction(true, requester, 0)()
        settle { focused }
        assertTrue(focused)
    }

    @Test
    fun kind1MakesTheStatusBarTransparentWithIconsForTheOtherTone() {
        val activity = Robolectric.setupActivity(ComponentActivity::class.java)
        val view = View(activity)
        activity.setContentView(view)
        activity.window.statusBarColor = Color.RED
        // The status bar starts red and must become transparent. With false passed, the status bar
        // icons turn light.
        ViewActionFunction(view, false)()
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
        assertTrue(ViewCompat.getWindowInsetsController(view)!!.isAppearanceLightStatusBars)
    }

    @Test
    fun kind2PinsOnlyWhenDoubleTapIsTheGesture() {
        var pins = 0
        val onPin = { pins++; Unit }
        ViewActionFunction(true, onPin, 2)()
        // The first call ran under the default gesture and pinned. After the gesture is set to
        // None, the second call must not pin, so the count stays at one.
        SettingsStore.tapGesture.value = TapGesture.None
        ViewActionFunction(true, onPin, 2)()
        assertEquals(1, pins)
    }
}
