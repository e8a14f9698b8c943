package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import app.ChatApplication
import app.chat.PanelClosed
import app.chat.PanelOpen
import app.click
import app.model.attachment.PendingAttachment
import app.screenTexts
import app.settle
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ComposerPanelTest {
    private val app = RuntimeEnvironment.getApplication() as ChatApplication
    private val viewModel = app.viewModels.getValue(SessionViewModel2::class.java).get() as SessionViewModel2

    @Test
    fun panelTogglesClosesAndShowsItsContent() { // G4-J17
        PanelModeAction(viewModel, 0)()
        assertEquals(PanelOpen, viewModel.panelMode)
        viewModel.attachmentList.add(PendingAttachment(File("a.txt"), "a.txt", "text/plain"))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MaterialTheme {
                Column {
                    AnimatedVisibility(true) { AnimatedPanelContent(viewModel, 0)(this) }
                    AnimatedVisibility(true) { AnimatedPanelContent(viewModel, 1)(this) }
                }
            }
        }
        settle { "a.txt" in activity.screenTexts() }
        assertEquals(listOf("Close", "Add", "a.txt", "Upload"), activity.screenTexts().filter { it.isNotEmpty() })
        // The attachment row toggles its selection through the panel's input action.
        activity.click("a.txt")
        settle { viewModel.attachmentList[0].selected }
        assertEquals(true, viewModel.attachmentList[0].selected)
        // The header button closes the panel, whatever its state.
        activity.click("Close")
        settle { "Open" in activity.screenTexts() }
        assertEquals(PanelClosed, viewModel.panelMode)
        PanelModeAction(viewModel, 1)()
        assertEquals(PanelClosed, viewModel.panelMode)
    }

    @Test
    fun inputActionsSetAppendAndToggle() { // G4-J18
        ComposerInputAction(viewModel, 0)("hello")
        ComposerInputAction(viewModel, 2)("world")
        assertEquals("hello world", viewModel.inputText)
        val a = PendingAttachment(File("a.txt"), "a.txt", "text/plain")
        val b = PendingAttachment(File("b.txt"), "b.txt", "text/plain", selected = true)
        viewModel.attachmentList.addAll(listOf(a, b))
        ComposerInputAction(viewModel, 1)(b)
        ComposerInputAction(viewModel, 1)(PendingAttachment(File("c.txt"), "c.txt", "text/plain"))
        assertEquals(listOf(false, false), viewModel.attachmentList.map { it.selected })
    }
}
