package app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.navigation.createGraph
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.android.controller.ActivityController
import app.chat.store.AppDispatchers

/**
 * Runs the main looper, moving its clock on 100 ms a step, until [done] holds; background work
 * gets up to [seconds] of real time to finish.
 */
fun settle(seconds: Int = 60, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        // State written outside a composition reaches it through the global snapshot's apply
        // notifications, which nothing else sends between tests.
        Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        if (done() || System.currentTimeMillis() > end) return
        Thread.sleep(20)
    }
}

/**
 * Runs [block] on the main thread as the program's own scopes do and settles the main looper until it ends: a test
 * that blocked the main thread on it instead would wait forever for work the block posts to that looper.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
fun <T> onMain(block: suspend CoroutineScope.() -> T): T {
    val result = CoroutineScope(Dispatchers.Main.immediate).async(block = block)
    settle { result.isCompleted }
    return result.getCompleted()
}

/** The activities a test started from MainActivity, for [endSession]. */
val started = mutableListOf<ActivityController<*>>()

/**
 * Ends the session (its event stream would meet the next test's server on the same port) and the [started] screens,
 * then runs the main looper last: a state write or a screen left open (a focused field's cursor, a fetched image) posts
 * to the main looper, and a post still queued when the test clears the looper leaves Compose's main dispatcher waiting
 * on it for good, so no later test's screen would change.
 */
fun endSession() {
    onMain { AppDispatchers.logout() }
    started.onEach { it.pause().stop().destroy() }.clear()
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
}

/** The semantics nodes of the Compose content under this view (an activity's or a dialog's decor view). */
fun View.semanticsNodes(merged: Boolean): List<SemanticsNode> =
    composeRoot()?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = merged).orEmpty()

private fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
    ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

/** Lays out what changed since the screen was last laid out; a device does it as it draws, which nothing does here. */
fun Activity.layOut() = window.decorView.composeRoot()?.measureAndLayoutForTest()

private fun Activity.semanticsNodes(merged: Boolean) = window.decorView.semanticsNodes(merged)

fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** Types [text] into the screen's text field. */
fun Activity.type(text: String) {
    val field = semanticsNodes(merged = false).first { it.config.getOrNull(SemanticsActions.SetText) != null }
    field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
}

/** Types [texts] into the screen's text fields, in screen order. */
fun Activity.typeFields(vararg texts: String) = semanticsNodes(merged = false).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
    .zip(texts) { field, text -> field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text)) }

/** The style the text [text] is laid out with. */
fun Activity.textStyle(text: String): TextStyle {
    val node = semanticsNodes(merged = false).first { text in it.texts() }
    val layouts = mutableListOf<TextLayoutResult>()
    node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
    return layouts.single().layoutInput.style
}

/** The texts the activity's Compose screen shows, in screen order. */
fun Activity.screenTexts(): List<String> = semanticsNodes(merged = false).flatMap { it.texts() }

/** The texts in the screen's text fields, in screen order. */
fun Activity.fieldTexts(): List<String> = semanticsNodes(merged = false).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

/** Clicks the clickable element that shows [text]. */
fun Activity.click(text: String) {
    val node = semanticsNodes(merged = true).first { text in it.texts() && it.config.getOrNull(SemanticsActions.OnClick) != null }
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Clicks the clickable element that shows [text] in the dialog shown last, once it shows it. */
fun clickInDialog(text: String) {
    fun button() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.semanticsNodes(merged = true).orEmpty()
        .firstOrNull { text in it.texts() && it.config.getOrNull(SemanticsActions.OnClick) != null }
    settle { button() != null }
    button()!!.config[SemanticsActions.OnClick].action!!.invoke()
}

fun Activity.screenshot(): Bitmap {
    val view = window.decorView
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    return bitmap
}

fun Activity.saveScreenshot(file: File) {
    file.parentFile?.mkdirs()
    file.outputStream().use { screenshot().compress(Bitmap.CompressFormat.PNG, 100, it) }
}

@androidx.navigation.Navigator.Name("test")
private class TestNavigator : androidx.navigation.Navigator<androidx.navigation.NavDestination>() {
    override fun createDestination() = androidx.navigation.NavDestination(this)
}

/** A nav controller on [start] whose graph holds [start] and [routes], each a plain destination. */
fun testNavController(context: android.content.Context, start: String, vararg routes: String) = androidx.navigation.NavController(context).apply {
    navigatorProvider.addNavigator(TestNavigator())
    graph = createGraph(startDestination = start) {
        for (route in listOf(start) + routes) destination(androidx.navigation.NavDestinationBuilder(provider.getNavigator<TestNavigator>("test"), route))
    }
}
