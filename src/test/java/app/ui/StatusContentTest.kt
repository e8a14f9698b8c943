package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import app.screenTexts
import app.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusContentTest {
    /** Calls each status lambda with the composer, as the composable that holds it does. */
    private fun show(vararg parts: StatusContent): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MaterialTheme { Column { for (p in parts) p(currentComposer as Composer, 0) } }
        }
        return activity
    }

    // G4-J37 (the indeterminate spinner of case 2 never settles here, so case 2 is shown idle)
    @Test
    fun panelShowsTokenAvailabilityAndStatus() {
        val token = mutableStateOf<String?>("tok-1")
        val available = mutableStateOf(true)
        val loading = mutableStateOf(true)
        val idle = mutableStateOf(false)
        val activity = show(StatusContent(token, available, 1), StatusContent(idle, available, 2), StatusContent(loading, available, 3))
        settle { activity.screenTexts().size >= 5 }
        assertEquals(listOf("FCM token", "tok-1", "Google Play Services available", "Yes", "Checking push notifications…"), activity.screenTexts())
        loading.value = false
        settle { "Push notifications ready (32)" in activity.screenTexts() }
        available.value = false
        settle { "No" in activity.screenTexts() }
        assertEquals(listOf("FCM token", "tok-1", "Google Play Services available", "No"), activity.screenTexts().filter { it.isNotEmpty() })
    }

    // G4-J37: the reset effect
    @Test
    fun resetEffectClearsLoadingAndToken() {
        val loading = mutableStateOf(true)
        val token = mutableStateOf<String?>("tok-1")
        show(StatusContent(loading, token, 0))
        settle { !loading.value }
        assertFalse(loading.value)
        assertNull(token.value)
    }
}
