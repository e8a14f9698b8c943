package app.ui.media

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

// Reads the semantics of every Compose root on screen (the activity and its popups), as the
// compose test rule would, and runs their actions; the rule itself is not served here.
object ComposeRoots {
    // Frames come at each vsync as the clock moves, so a composable that asks for every frame
    // (a position poll) still lets the looper go idle.
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
    }

    fun settle(millis: Long = 100) {
        // State written outside a composition (a click, a test) reaches it through the global snapshot's apply
        // notifications, which nothing sends after the first test of a class.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = global.getMethod("getWindowViews").invoke(instance) as List<View>
        val found = mutableListOf<SemanticsNode>()
        windows.forEach { collect(it, found) }
        return found
    }

    fun texts(): List<String> = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    fun click(label: String) {
        val node = nodes().first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    fun waitFor(text: String, seconds: Int = 10) = waitUntil(seconds, { "no \"$text\" in ${texts()}" }) { text in texts() }

    fun waitUntil(seconds: Int = 10, failure: () -> String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            check(System.currentTimeMillis() < end, failure)
            Thread.sleep(20)
            settle(20)
        }
    }

    private fun collect(view: View, found: MutableList<SemanticsNode>) {
        if (view is ViewRootForTest) {
            walk(view.semanticsOwner.rootSemanticsNode, found)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) collect(view.getChildAt(i), found)
        }
    }

    private fun walk(node: SemanticsNode, found: MutableList<SemanticsNode>) {
        found.add(node)
        node.children.forEach { walk(it, found) }
    }
}
