/*
 * These Robolectric tests run different SectionBuilderFunction values, each chosen by its
 * constructor arguments. The first is a placement block that animates two values toward 0 and then
 * marks the content invisible. The second binds a Server row through SQLDelight. The third is an
 * AnimatedContent transition spec that sets z-order by navigation direction. The fourth builds a
 * tabbed LazyColumn. show hosts Compose content in a real activity and records its controller so
 * quiesce can tear it down after each test. drawn draws the window before every settle check, so
 * layouts waiting for a draw go ahead.
 */
package app.lambda

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.unit.dp
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.click
import app.database.Queries
import app.database.Schema
import app.database.Server
import app.navigation.Destination
import app.navigation.FriendsDestination
import app.navigation.NoCurrentChannelDestination
import app.navigation.OverviewDestination
import app.screenTexts
import app.settle
import model.ListCallbacks
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import state.NavigatorState

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class SectionBuilderFunctionTest {
    /**
     * Every activity controller started by show, kept so quiesce can take each one down.
     */
    private val shown = mutableListOf<ActivityController<ComponentActivity>>()

    /**
     * setup() takes the activity through create, start and resume before the content is set.
     */
    private fun show(content: @Composable () -> Unit) =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().also { shown += it }.get().apply { setContent { content() } }

    // Compose's frame dispatcher is process-wide: a frame left pending when the looper is cleared after a test would stall
    // the next one, so each test ends with its window gone and the looper run dry.
    @After
    fun quiesce() {
        // The calls go in lifecycle order: pause, stop, then destroy.
        shown.forEach { it.pause().stop().destroy() }
        // Up to one second of queued main-looper work runs here, so no frame is left pending.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    // A change that needs a node other than the root laid out again waits for the next draw; the test draws the window.
    private val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
    /**
     * Drawing into a 1×1 bitmap is enough to trigger the layout passes that wait for the next
     * draw.
     */
    private fun ComponentActivity.drawn(done: () -> Boolean) = settle { window.decorView.draw(frame); done() }

    // Placed while the layer is above 0, both animatables head to 0 (density > 0), then placing stops
    @Test
    fun placementAnimatesToTargetAndStopsAtZero() {
        // These holders are typed Any? to match what SectionBuilderFunction takes; visible starts
        // as null, so reading false at the end proves the function wrote it.
        val opacity = mutableStateOf<Any?>(Animatable(1f))
        val layer = mutableStateOf<Any?>(Animatable(1f))
        val visible = mutableStateOf<Any?>(null)
        var placed = false
        val activity = show {
            val scope = rememberCoroutineScope()
            Box(Modifier.layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // The function runs inside the placement block and gets the measured placeable,
                // the coroutine scope and a 200 ms tween for each value.
                layout(placeable.width, placeable.height) { SectionBuilderFunction(placeable, opacity, scope, tween(200), layer, tween(200), visible).invoke(this) }
            }) { Box(Modifier.size(10.dp).onPlaced { placed = true }) }
        }
        // The poll waits for the first placement of the inner box.
        settle { placed }
        assertTrue(placed)
        // The draws continue until the function has set visible to false.
        activity.drawn { visible.value == false }
        assertEquals(listOf(0f, 0f, false), listOf((opacity.value as Animatable<*, *>).value, (layer.value as Animatable<*, *>).value, visible.value))
    }

    // Six texts and a long bound at 0..6 make one Server row
    @Test
    fun bindsSixTextsAndALong() {
        // A null database name gives SQLDelight's Android driver an in-memory database, and Schema
        // creates its tables.
        val driver = AndroidSqliteDriver(Schema, RuntimeEnvironment.getApplication(), null)
        // The values are given in column order, with a null description, and the 2 comes last.
        val binder = SectionBuilderFunction("s1", "o1", "Home", null, "icon", "banner", 4L, 2)
        @Suppress("UNCHECKED_CAST")
        driver.execute(null, "INSERT INTO Server (id, owner, name, description, iconId, bannerId, flags) VALUES (?, ?, ?, ?, ?, ?, ?)", 7,
            binder as SqlPreparedStatement.() -> Unit)
        // Reading the table back must give one row that matches the bound values, with the null
        // description kept as null.
        assertEquals(listOf(Server("s1", "o1", "Home", null, "icon", "banner", 4L)), Queries(driver, 1).selectAll().executeAsList())
        driver.close()
    }

    // Going forward stacks the target one above, going back one below; keys not animated get no transform
    @Test
    fun transitionsCarryZOrderByDirection() {
        // The transition spec writes a z value for each destination key into this map.
        val zIndices = MutableObjectFloatMap<Any?>()
        // Setting isPopping to true later makes every transition after it count as going back.
        val navigator = NavigatorState()
        val target = mutableStateOf<Destination>(OverviewDestination)
        // Only these destinations are listed as animated; the no-channel destination is not in the
        // list.
        val animated = mutableStateOf(listOf(OverviewDestination, FriendsDestination))
        val seen = mutableMapOf<String, ContentTransform>()
        val activity = show {
            AnimatedContent(target.value, transitionSpec = {
                val spec = SectionBuilderFunction(zIndices, navigator, { _: Any? -> fadeIn() }, { _: Any? -> fadeOut() }, { _: Any? -> SizeTransform() }, animated, mutableStateOf(false))
                (spec.invoke(this) as ContentTransform).also { seen[initialState.key + ">" + targetState.key] = it }
            }) { Text(it.key) }
        }
        // go changes the target and keeps drawing until only the new destination's text is left,
        // so each transition has finished before the next one starts.
        fun go(to: Destination) {
            target.value = to
            activity.drawn { activity.screenTexts() == listOf(to.key) }
        }
        go(FriendsDestination)
        navigator.isPopping.value = true
        go(OverviewDestination)
        go(NoCurrentChannelDestination("s1"))
        go(FriendsDestination)
        val z = listOf("overview>friends", "friends>overview", "overview>no_current_channel/s1", "no_current_channel/s1>friends")
        // Target z across the four steps is 1, 0, -1 and 0.
        assertEquals(listOf(1f, 0f, -1f, 0f), z.map { seen.getValue(it).targetContentZIndex })
        // The map's final values are 1 for friends and 0 for overview.
        assertEquals(listOf(1f, 0f), listOf(zIndices["friends"], zIndices["overview"]))
        assertEquals(listOf(false, true), listOf(z[2], z[3]).map { seen.getValue(it).targetContentEnter == EnterTransition.None })
    }

    // Sticky tabs, the selected tab's heading and its entries, then the bottom row
    @Test
    fun tabListShowsTheSelectedTabsEntries() {
        // Index 0 selects the first tab, "Recent".
        val selected = mutableIntStateOf(0)
        val groups = mapOf("Recent" to listOf("a"), "All" to listOf("a", "b", "c"))
        val activity = show {
            val scope = rememberCoroutineScope()
            // The list builder gets the groups, the tab order, the selected index, a scope, the
            // application context, an empty state list and default callbacks.
            LazyColumn { SectionBuilderFunction(groups, listOf("Recent", "All"), selected, scope, RuntimeEnvironment.getApplication(), mutableStateListOf(), ListCallbacks()).invoke(this) }
        }
        // The draws continue until the selected tab's entry shows.
        activity.drawn { "a" in activity.screenTexts() }
        // The sticky header comes last in the semantics tree.
        assertEquals(listOf("Recent", "a", "Recent", "All"), activity.screenTexts())
        // Clicking the "All" tab changes the selected index, so the list rebuilds with that tab's
        // three entries.
        activity.click("All")
        activity.drawn { "c" in activity.screenTexts() }
        assertEquals(listOf("All", "a", "b", "c", "Recent", "All"), activity.screenTexts())
    }
}
