package app.chat

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import app.ChatApplication
import app.click
import app.model.schema.MessageBody
import app.screenTexts
import app.settle
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AgeGateContentTest {
    private val app = RuntimeEnvironment.getApplication() as ChatApplication
    private val vm = app.viewModels.getValue(ChannelScreenViewModel::class.java).get() as ChannelScreenViewModel

    @Test
    fun proScreenThenGateThenMessages() { // G1-J33
        var dismissed = 0
        val colour = mutableStateOf(Color.Red)
        fun s() = mutableStateOf<Any?>(null)
        val body = AgeGateContent(
            vm, { dismissed++ }, MainScope(), Unit, true, {}, colour, s(), s(), s(), s(), s(), colour, "chat", app,
            mutableLongStateOf(0), { _, _ -> }, s(), colour, {}, {}, {}, colour, 0, s(), 0
        )
        vm.messages.add(RegularMessage(MessageBody(id = "1", text = "hello there")))
        vm.proScreenVisible.value = true
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { body(PaddingValues()) }
        settle { "More with the paid plan" in activity.screenTexts() }
        activity.click("Continue")
        assertEquals(1, dismissed)
        // Without the pro screen the gate asks first; going on unlocks it and shows the messages.
        vm.proScreenVisible.value = false
        settle { "Back" in activity.screenTexts() }
        activity.click("Continue")
        settle { "hello there" in activity.screenTexts() && "Back" !in activity.screenTexts() }
        assertTrue(vm.ageGateUnlocked.value)
        assertEquals(listOf("", "hello there", "Attach", "Send"), activity.screenTexts())
    }
}
