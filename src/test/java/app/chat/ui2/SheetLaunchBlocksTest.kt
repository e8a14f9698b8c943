/*
 * Tests coroutine adapter classes on an Unconfined scope, so each launched block runs inline until
 * it first suspends and its effects can be checked as soon as the call returns.
 */
package app.chat.ui2

import app.events.SaveTextEvent
import app.events.SendTextEvent
import app.events.UiEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SheetLaunchBlocksTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Test
    fun adaptersRunTheirActions() = runBlocking {
        var runs = 0
        SuspendActionCoroutine { runs++ }(scope)
        InvokeActionCoroutine { runs++ }(scope)
        // InvokeAction discards the block's result and returns Unit.
        assertEquals(kotlin.Unit, InvokeAction({ runs++; "ignored" }, 1).invoke())
        assertEquals(3, runs)
    }

    @Test
    fun saveAndSendEmitTheirEventThenContinue() {
        val seen = mutableListOf<Any>()
        // Launched before any emission, so the collector is already collecting when the events are
        // sent.
        val collector = scope.launch { UiEvents.events.collect { seen += it } }
        val action: suspend () -> Unit = { seen += "done" }
        // Selector 0 emits SaveTextEvent and selector 1 emits SendTextEvent, each followed by the
        // given action.
        LaunchCoroutineAction(scope, "draft", action as Function1<*, *>, 0).invoke()
        LaunchCoroutineAction(scope, "hello", action as Function1<*, *>, 1).invoke()
        // Cancelled so the collector does not outlive the test.
        collector.cancel()
        assertEquals(listOf(SaveTextEvent("draft"), "done", SendTextEvent("hello"), "done"), seen)
    }
}
