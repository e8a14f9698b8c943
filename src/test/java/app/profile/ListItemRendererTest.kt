/*
 * Renders ListItemRenderer inside a LazyColumn through the j0.j calls, once as a record row and
 * once as a tab header. Each test checks what the renderer shows and what a click writes into the
 * state holders passed to it. Each test sets content on the activity field, and JUnit builds that
 * field afresh for every test.
 */
package app.profile

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.click
import app.semanticsNodes
import app.screenTexts
import app.settle
import java.time.Duration
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListItemRendererTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun recordRowShowsItsAgeAndSelectsTheRecord() {
        // The record is dated three days before now, so its age shows as 3 days ago.
        val record = Record("Backup", RecordMeta(Instant.now().minus(Duration.ofDays(3)).toString()))
        // The page holds a null entry ahead of the record, and only the record's texts appear on
        // screen.
        val records = RecordsViewModel().apply { page.value = RecordsPage(listOf(null, record)) }
        val open = mutableStateOf<Any?>(false)
        val selected = mutableStateOf<Any?>(null)
        activity.setContent {
            LazyColumn { j0.j.q(this, 2, null, N0.t_2(ListItemRenderer(records, open, selected, 0), true, 7), 0) }
        }
        settle { "Backup" in activity.screenTexts() }
        assertEquals(listOf("Backup", "3 days ago"), activity.screenTexts())
        // The list item merges its own texts, so the clickable row around it is found by its action.
        activity.window.decorView.semanticsNodes(merged = true).single { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The click stores the record itself in selected and sets open to true.
        assertSame(record, selected.value)
        assertEquals(true, open.value)
    }

    @Test
    fun tabHeaderSelectsTheClickedTab() {
        val tab = mutableIntStateOf(0)
        activity.setContent {
            LazyColumn {
                // The header gets the tab keys in order, the state holding the selected index, and
                // a label for each key.
                j0.j.r(this, "tabs", N0.t_2(ListItemRenderer(listOf("all", "mine"), tab, mapOf("all" to "All", "mine" to "Mine"), 1), true, 8))
            }
        }
        settle { "Mine" in activity.screenTexts() }
        assertEquals(listOf("All", "Mine"), activity.screenTexts())
        activity.click("Mine")
        // Mine is the second key, so clicking it sets the index to 1.
        settle { tab.intValue == 1 }
        assertEquals(1, tab.intValue)
    }
}
