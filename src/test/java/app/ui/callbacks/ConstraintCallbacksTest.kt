/*
 * Tests the lambdas that constrain ConstraintLayout children, and the ones that measure, place and
 * publish a Measurer2 in a hand-built Layout. Each test sets content on a Robolectric activity and
 * idles the main looper so that composition, layout and the position callbacks all finish. Every
 * box records its position relative to its parent, converted from pixels to whole dp, into one
 * shared map. That map is then compared with the expected coordinates.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package app.ui.callbacks

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.DesignInfoDataKey
import androidx.constraintlayout.compose.Measurer2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConstraintCallbacksTest {
    /**
     * A new activity for each test instance, so content from one test never remains for another.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * Box name to its x and y in whole dp. Positions are written by the onGloballyPositioned
     * callbacks during layout.
     */
    private val at = mutableMapOf<String, Pair<Int, Int>>()
    /**
     * Starts at 1 so the division is defined. show replaces it with the real density inside
     * composition, before any box is positioned.
     */
    private var dp = 1f

    private fun show(content: @Composable () -> Unit) {
        // LocalDensity can only be read inside composition, so the density is captured there
        // rather than from the activity.
        activity.setContent { dp = LocalDensity.current.density; content() }
        // Runs the pending composition, layout and global-position callbacks, so the map is
        // complete when this returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Pixel positions are divided by density and rounded. At density 2, an x of 180 px is stored
     * as 90.
     */
    private fun Modifier.box(name: String, size: Int) = size(size.dp).onGloballyPositioned { at[name] = it.positionInParent().run { Math.round(x / dp) to Math.round(y / dp) } }

    @Test
    fun placesElementsAgainstTheParentAndAReference() {
        show {
            ConstraintLayout(Modifier.size(100.dp)) {
                val (top, end, bottom, below, belowGap, above, aboveGap) = createRefs()
                // Adapts a plain Function1 to the receiver lambda that constrainAs expects,
                // passing the ConstrainScope in as the argument.
                fun block(lambda: Function1<Any?, Any?>): ConstrainScope.() -> Unit = { lambda(this) }
                Box(Modifier.box("top", 20).constrainAs(top, block(ConstraintLambda.TOP_START)))
                Box(Modifier.box("end", 10).constrainAs(end, block(ConstraintLambda.TOP_END)))
                Box(Modifier.box("bottom", 10).constrainAs(bottom, block(ConstraintLambda.BOTTOM_START)))
                Box(Modifier.box("below", 10).constrainAs(below, block(ChainConstraintLambda(top, 0))))
                Box(Modifier.box("belowGap", 10).constrainAs(belowGap, block(ChainConstraintLambda(top, 2))))
                Box(Modifier.box("above", 10).constrainAs(above, block(ChainConstraintLambda(bottom, 3))))
                Box(Modifier.box("aboveGap", 10).constrainAs(aboveGap, block(ChainConstraintLambda(bottom, 1))))
            }
        }
        // In a 100 dp parent, 10 dp boxes at the end or bottom sit at 90. below is at y 20 because
        // top is 20 dp tall, and belowGap is 8 dp lower at 28. above is at 80, which is bottom's y
        // of 90 minus its own 10 dp. aboveGap is 8 dp higher, at 72.
        assertEquals(mapOf("top" to (0 to 0), "end" to (90 to 0), "bottom" to (0 to 90), "below" to (90 to 20),
            "belowGap" to (90 to 28), "above" to (0 to 80), "aboveGap" to (0 to 72)), at)
    }

    @Test
    fun measurerIsPublishedInSemanticsAndPlacesTheChildren() {
        lateinit var measurer: Measurer2
        // Links box a to the parent's end and bottom edges, so a 10 dp box in 100 dp lands at 90
        // on both axes.
        val constraints = ConstraintSet { constrain(createRefFor("a")) { end.linkTo(parent.end); bottom.linkTo(parent.bottom) } }
        show {
            // Created inside composition because it needs the current density. The same instance
            // is passed to measuring, placing and semantics, which is what the final assertSame
            // relies on.
            measurer = Measurer2(LocalDensity.current)
            Layout({ Box(Modifier.layoutId("a").box("a", 10)) },
                Modifier.size(100.dp).semantics(properties = ActionLambda(measurer, 0) as SemanticsPropertyReceiver.() -> Unit)) { measurables, limits ->
                val placeables = LinkedHashMap<Measurable, Placeable>()
                // Fills placeables with one entry per measured child and returns the size that the
                // layout takes.
                val size = measurer.performMeasure(limits, layoutDirection, constraints, measurables, placeables, 257)
                // The placement-scope lambda positions each child from the placeables map that
                // performMeasure filled, so it must run after measuring.
                layout(size.width, size.height) { ScopeLambda(measurer, measurables, placeables as LinkedHashMap<Any?, Any?>, 0).invoke(this) }
            }
        }
        assertEquals(mapOf("a" to (90 to 90)), at)
        // Walks the view tree level by level from the decor view until it finds the Compose root.
        // The sequence stops when a level has no children.
        val root = activity.window.decorView.let { v -> generateSequence(listOf(v)) { views -> views.flatMap { (it as? android.view.ViewGroup)?.let { g -> List(g.childCount, g::getChildAt) }.orEmpty() }.ifEmpty { null } }.flatten().filterIsInstance<ViewRootForTest>().first() }
        // The semantics lambda is expected to publish this exact measurer under DesignInfoDataKey.
        // The check is identity, not equality.
        assertSame(measurer, root.semanticsOwner.getAllSemanticsNodes(false).firstNotNullOf { it.config.getOrNull(DesignInfoDataKey) })
    }
}
