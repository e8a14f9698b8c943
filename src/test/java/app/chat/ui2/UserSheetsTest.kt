package app.chat.ui2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import app.chat.store.AppDispatchers
import app.chat.store.ServerChannels
import app.screenTexts
import app.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserSheetsTest {
    private fun show(content: @Composable () -> Unit) =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply { setContent { content() } }

    // G2-J18
    @Test
    fun reactionPickerAnswersNullForAnUnknownMessage() {
        val picked = mutableListOf<String?>("unset")
        show { reactionPicker("M404") { picked += it } }
        settle { picked.size > 1 }
        assertEquals(null, picked[1])
    }

    // G2-J20
    @Test
    fun serverSheetOffersReportAndLeaveOnlyToMembers() {
        AppDispatchers.currentUserId = "me"
        AppDispatchers.servers["S1"] = ServerChannels(listOf("C1"), id = "S1", name = "Garden", description = "Plants", ownerId = "owner")
        val activity = show { serverInfoSheet("S1", {}, {}) }
        settle { "Garden" in activity.screenTexts() }
        assertTrue(activity.screenTexts().containsAll(listOf("Garden", "Plants", "Copy link", "Hide", "Report", "Leave")))
        AppDispatchers.servers["S1"] = ServerChannels(listOf("C1"), id = "S1", name = "Garden", ownerId = "me")
        settle { "Report" !in activity.screenTexts() }
        assertEquals(listOf("Garden", "", "You own this server", "Copy link", "Hide"), activity.screenTexts())
    }

    // G2-J25
    @Test
    fun aboutSectionShowsVersionAndBuild() {
        val activity = show { aboutSection() }
        settle { "About" in activity.screenTexts() }
        assertTrue(activity.screenTexts().containsAll(listOf("Version 1.0", "Build 1", "About")))
    }
}
