// Compiled once app/lambda/LambdaDispatcher.kt comes off pending.txt: it then moves to src/test/java/app/lambda/.
package app.lambda

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.input.ImeAction
import app.chat.model.User
import app.chat.store.AppDispatchers
import app.model.schema.Attachment
import chat.stoat.activities.media.ImageViewActivity
import io.ktor.client.request.forms.formData
import io.ktor.http.ContentType
import io.ktor.http.content.PartData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import richtext.AttachmentState
import web.MarkdownBridge
import java.io.File
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class LambdaDispatcherTest {
    @Test
    fun kind0ExpandsTheAppBarEachFrameAndStopsWhenFullyExpanded() = runBlocking {
        val bar = TopAppBarState(-100f, -50f, 0f)
        val velocity = Ref.FloatRef()
        val settle = LambdaDispatcher(Ref.FloatRef(), bar, velocity)
        var now = 0L
        val clock = object : MonotonicFrameClock {
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R { now += 16_000_000L; return onFrame(now) }
        }
        withContext(clock) { AnimationState(0f, 3000f).animateDecay(exponentialDecay()) { settle(this) } }
        assertEquals(0f, bar.heightOffset)
        // Stopped on the frame that hit the limit, with velocity left over.
        assertTrue(velocity.element > 100f)
    }

    @Test
    fun kind2GivesTheDrawerItsTitleAndADismissActionWhileOpen() {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val open = SemanticsConfiguration()
        LambdaDispatcher("Navigation menu", DrawerState(DrawerValue.Open), scope, 2)(open)
        assertEquals("Navigation menu", open[SemanticsProperties.PaneTitle])
        assertTrue(SemanticsActions.Dismiss in open)
        val closed = SemanticsConfiguration()
        LambdaDispatcher("Navigation menu", DrawerState(DrawerValue.Closed), scope, 2)(closed)
        assertFalse(SemanticsActions.Dismiss in closed)
    }

    @Test
    fun kind8BuildsTheMarkdownViewOverTheAppsOwnFiles() {
        val context = RuntimeEnvironment.getApplication()
        val view = LambdaDispatcher(lightColorScheme(), "# Hello", AttachmentState(true), 8)(context) as WebView
        assertTrue(view.settings.javaScriptEnabled)
        assertEquals(WebSettings.LOAD_NO_CACHE, view.settings.cacheMode)
        val shadow = shadowOf(view)
        assertEquals("https://web.example/_android_assets/markdown/markdown.html", shadow.lastLoadedUrl)
        assertEquals("# Hello", (shadow.getJavascriptInterface("Bridge") as MarkdownBridge).getContent())
        val font = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://web.example/_android_res/font/body_flex.ttf")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val served = shadow.webViewClient.shouldInterceptRequest(view, font)!!
        assertTrue(served.data.readBytes().size > 1000)
    }

    @Test
    fun kind11AddsTheFileAsAFormPart() {
        val file = File.createTempFile("note", ".txt").apply { writeText("hello") }
        val parts = formData { LambdaDispatcher(file, ContentType.Text.Plain, "note.txt", 11)(this) }
        val part = parts.single() as PartData.BinaryItem
        assertEquals("file", part.name)
        assertEquals("text/plain", part.headers["Content-Type"])
        assertTrue("filename=\"note.txt\"" in part.headers.getAll("Content-Disposition")!!)
    }

    @Test
    fun kind14PicksACachedUserIdOrSaysItIsUnknown() {
        val context = RuntimeEnvironment.getApplication()
        val keyboard = object : KeyboardActionScope { override fun defaultKeyboardAction(imeAction: ImeAction) {} }
        AppDispatchers.users["U1"] = User(null)
        val input = mutableStateOf("U1")
        val recent = mutableStateOf("")
        LambdaDispatcher(context, input, recent, 14)(keyboard)
        assertEquals("U1", recent.value)
        assertEquals("", input.value)
        input.value = "U2"
        LambdaDispatcher(context, input, recent, 14)(keyboard)
        assertEquals("User id not found in cache", ShadowToast.getTextOfLatestToast())
        assertEquals("U1", recent.value)
    }

    @Test
    fun kind16OpensAnImageInTheImageViewer() {
        val activity = Robolectric.setupActivity(ComponentActivity::class.java)
        val launcher = activity.activityResultRegistry.register("open", ActivityResultContracts.StartActivityForResult()) {}
        val image = Attachment("F1", "cat.png", "image/png", null)
        LambdaDispatcher(image, launcher, activity, 16)(image)
        val started: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(ImageViewActivity::class.java.name, started.component?.className)
        assertEquals(image, started.getParcelableExtra("autumnResource", Attachment::class.java))
    }
}
