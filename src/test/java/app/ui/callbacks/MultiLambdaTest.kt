/*
 * Drives MultiLambda across several of its integer kinds. Each one is built from a receiver and a
 * kind, then invoked with a single argument. The kinds covered are segment clicks, message row
 * text, link hit tests, field row keys, request and job completion, and drawing. Every test checks
 * either the returned value or the side effect left on the receiver.
 */
package app.ui.callbacks

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.profile.FieldItem
import app.profile.FieldList
import app.profile.FieldListState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import messages.MessageList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import rows.Author
import rows.AuthorRow
import rows.MessageContent
import rows.OtherRow
import rows.PlainRow
import rows.TextRow
import segments.SegmentTracker
import sheet.TaggedColors

/**
 * Native graphics are needed so that drawsTheLastTag reads real pixels back from the bitmap.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MultiLambdaTest {
    @Test
    fun segmentClickIsEmittedAsMessage() = runBlocking {
        val tracker = SegmentTracker(this)
        assertEquals(Unit, MultiLambda(tracker, 0)(3))
        // first suspends until the tracker's output flow emits, so the click message must already
        // be sent or on its way.
        assertEquals("Clicked segment 3", tracker.output.first())
    }

    @Test
    fun messageRowTextByKind() {
        val list = MessageList(listOf(TextRow(MessageContent("hi")), AuthorRow(Author("ann")), PlainRow("p"), OtherRow()))
        val text = MultiLambda(list, 1)
        assertEquals(listOf("hi", "ann", "p"), (0..2).map { text(it) })
        // OtherRow has no text, so asking kind 1 for it ends in a NullPointerException rather than
        // a fallback value.
        assertTrue(runCatching { text(3) }.exceptionOrNull() is NullPointerException)
    }

    @Test
    fun linkAtOffsetOnlyInsideUrlAnnotation() {
        val text = buildAnnotatedString {
            append("see ")
            pushStringAnnotation("URL", "https://x"); append("here"); pop()
        }
        // "see " is four characters, so "here" covers offsets 4 to 7. Offset 5 falls inside the
        // URL annotation and offset 1 does not.
        assertTrue(MultiLambda(text, 6)(5) as Boolean)
        assertFalse(MultiLambda(text, 6)(1) as Boolean)
    }

    @Test
    fun fieldRowKeyIsItsLabel() {
        val state = FieldListState()
        val key = MultiLambda(state, 7)
        // Before any list is set, the key for row 0 is empty. After uiState changes, the same
        // lambda reads the new label, so it looks up state on each call.
        assertEquals("", key(0))
        state.uiState.value = FieldList(listOf(FieldItem(app.profile.ProfileField("Pronouns"))))
        assertEquals("Pronouns", key(0))
    }

    @Test
    fun requestExecutionJobCompletesWithTheCause() {
        val builder = io.ktor.client.request.HttpRequestBuilder()
        val failure = IllegalStateException("boom")
        MultiLambda(builder, 16)(failure)
        // executionContext is a Job; completing it with a non-null cause leaves it cancelled.
        assertTrue(builder.executionContext.isCancelled)
    }

    @Test
    fun completionGlueCompletesAndCancels() {
        val done = Job(); val cancelled = Job()
        // A null cause completes the job normally, while an exception cancels it.
        MultiLambda(done, 13)(null); MultiLambda(cancelled, 17)(RuntimeException())
        assertTrue(done.isCompleted && !done.isCancelled)
        assertTrue(cancelled.isCancelled)
    }

    @Test
    fun drawsTheLastTag() {
        val bitmap = ImageBitmap(4, 4)
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(bitmap), Size(4f, 4f)) {
            MultiLambda(TaggedColors(listOf(Color.Red, Color.Blue)), 21)(this)
        }
        // The centre pixel shows the second colour, so the last tag is painted over the first.
        assertEquals(Color.Blue, bitmap.toPixelMap()[2, 2])
    }
}
