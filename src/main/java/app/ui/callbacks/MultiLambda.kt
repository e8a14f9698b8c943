/*
 * Groups unrelated single-argument callbacks in one class: caseId picks a branch, target is cast
 * to the type that branch needs, and p1 is cast to the expected argument. Branches cover UI
 * events, HTTP client setup and shutdown, job completion, serializer descriptor building, a web
 * video embed, and drawing. Most branches return Unit, while some return a value: text for rows,
 * labels and element names, a Boolean, a dispose action or a replaced response.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, io.ktor.utils.io.InternalAPI::class)

package app.ui.callbacks

import android.net.Uri
import android.webkit.WebView
import androidx.media3.exoplayer.ExoPlayer
import app.model.schema.MediaType
import app.profile.FieldListState
import app.ui.chat.ResponseHelpers
import app.ui.chat.SerializationUtils
import io.ktor.util.Attributes
import serialization.BuiltinSerializers
import io.ktor.client.HttpClient
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.Job
import kotlinx.coroutines.CompletableJob
import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.DisposableHandle
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import descriptors.SerialKinds
import effects.DisposeAction
import io.ktor.client.engine.HttpClientEngine
import factories.Producer
import io.ktor.client.statement.HttpResponse
import okhttp3.OkHttpClient
import okhttp3.Interceptor
import io.ktor.util.logging.Logger
import messages.MessageList
import androidx.compose.ui.graphics.drawscope.DrawScope
import plugins.ClientConfig
import io.ktor.client.plugins.HttpClientPlugin
import plugins.PluginKeys
import plugins.PluginLogging
import polymorphic.PolymorphicHolder
import replacement.ResponseReplacer
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.content.ProgressListener
import rows.AuthorRow
import rows.ImageRow
import rows.OtherRow
import rows.PlainRow
import rows.TextRow
import androidx.compose.runtime.DisposableEffectScope
import segments.EmitMessageLambda
import segments.SegmentTracker
import kotlinx.serialization.internal.ObjectSerializer
import serialization.StringSerializer
import serialization.TripleSerializers
import setup.InstallBlock
import sheet.TaggedColors
import video.VideoEmbed
import clipboard.lookup
import http.content
import plugins.pluginRegistry
import serialization.annotations
import serialization.first
import serialization.second
import serialization.third

/**
 * Single-argument callbacks selected by [caseId]; [target] is the object each case works on.
 */
class MultiLambda(@JvmField val target: Any?, @JvmField val caseId: Int) : Function1<Any?, Any?> {
    /**
     * A target of the wrong runtime type throws ClassCastException. For generic types, only the
     * raw class is checked.
     */
    private inline fun <reified T> self() = target as T

    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val tracker = self<SegmentTracker>()
                val index = p1 as Int
                // The message embeds the clicked index; for example index 2 gives "Clicked segment
                // 2", emitted to the tracker's output from a coroutine launched in the tracker's
                // scope.
                val msg = "Clicked segment $index"; CoroutineLauncher.launch(tracker.scope, null, null, EmitMessageLambda(tracker.output, msg, null), 3); Unit
            }
            1 -> {
                val item = self<MessageList>()[p1 as Int]
                // Returns the display text for the row at the given index. A null text or author
                // name makes the !! operator throw NullPointerException.
                when (item) { is TextRow -> item.content.text!!; is AuthorRow -> item.author.name!!; is PlainRow -> item.text; is ImageRow -> item.text; is OtherRow -> throw NullPointerException() }
            }
            2 -> {
                val plugin = self<HttpClientPlugin<Any, Any>>()
                // The registry attributes are created on first use and then reused by every later
                // plugin install on the same client.
                val client = p1 as HttpClient; val pluginAttrs = client.attributes.computeIfAbsent(PluginKeys.registry, Producer(16)) as Attributes
                // The config must hold a handler for this plugin's key, or the !! operator throws.
                val handler = client.config.pluginRegistry[plugin.key]!!
                // Prepare builds the plugin instance from the configured handler, install wires it
                // into the client, and only then is it recorded under its key in the registry.
                @Suppress("UNCHECKED_CAST") val processor = plugin.prepare(handler as Function1<Any, Unit>); plugin.install(processor, client); pluginAttrs.put(plugin.key, processor); Unit
            }
            // Closes the engine whatever the completion cause is, including a normal completion.
            3 -> { val engine = self<HttpClientEngine>(); val cause = p1 as Throwable?; engine.close(); Unit }
            4 -> {
                val serializer = self<PolymorphicHolder>()
                val builder = p1 as ClassSerialDescriptorBuilder
                BuiltinSerializers.serializer(String.Companion)
                builder.element("type", StringSerializer.descriptor)
                builder.element(
                    "value",
                    SerializationUtils.buildDescriptor(
                        "kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>",
                        SerialKinds.valueKind, emptyArray<SerialDescriptor>()
                    )
                )
                builder.annotations = serializer.annotations; Unit
            }
            5 -> {
                val builder = self<VideoEmbed>(); val webView = p1 as WebView
                val videoId = builder.videoId!!; val timestamp = builder.timestamp
                // The placeholders are resolved below. The string "true" or "false" becomes a
                // literal script condition, so a null timestamp leaves the start parameter unset.
                val html = "\n<!DOCTYPE html>\n<html lang=\"en\">\n<head>\n    <meta charset=\"UTF-8\">\n    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n    <style>\n        body {\n            margin: 0;\n            padding: 0;\n            overflow: hidden;\n            height: 100vh;\n            width: 100vw;\n            background-color: black;\n        }\n    </style>\n</head>\n<body>\n    <script>\n        const ytParams = new URLSearchParams()\n        ytParams.set(\"autoplay\", \"1\")\n        ytParams.set(\"fs\", \"0\")\n        if ({{useTimestamp}}) {\n            ytParams.set(\"start\", \"{{timestamp}}\")\n        }\n        \n        const frame = document.createElement(\"iframe\")\n        frame.setAttribute(\"src\", `https://www.youtube.com/embed/{{videoId}}?\${ytParams.toString()}`)\n        frame.setAttribute(\"width\", window.innerWidth)\n        frame.setAttribute(\"height\", window.innerHeight)\n        frame.setAttribute(\"frameborder\", 0)\n        frame.setAttribute(\"allow\", \"accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture; web-share\")\n        frame.setAttribute(\"referrerpolicy\", \"no-referrer\")\n        frame.setAttribute(\"allowfullscreen\", \"allowfullscreen\")\n        frame.setAttribute(\"title\", \"YouTube video player\")\n        document.body.appendChild(frame)\n    </script>\n</body>\n"
                // Values are URL-encoded so they cannot break out of the script's string literals
                val content = html.replace("{{videoId}}", Uri.encode(videoId)).replace("{{useTimestamp}}", (timestamp != null).toString()).replace("{{timestamp}}", if (timestamp == null) "" else Uri.encode(timestamp))
                // A null base URL and null history URL mean the page loads with no origin of its
                // own.
                webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null); Unit
            }
            // True as soon as any registered media type key has a non-empty lookup result at
            // position i; with no registered types the list is empty and the result is false.
            6 -> { val data = self<AnnotatedString>(); val i = p1 as Int; MediaType.entries.filter { it.isRegistered }.map { it.key }.any { data.lookup(i, it, i).isNotEmpty() } }
            // Any null along the chain from state to label yields an empty string, but an index
            // outside the item list still throws.
            7 -> { val state = self<FieldListState>(); val idx = p1 as Int; state.uiState.value?.items?.get(idx)?.field?.label.orEmpty() }
            // Adds the interceptor to the builder's application interceptor list, after any
            // interceptors already there.
            8 -> { val interceptor = self<Interceptor>(); val builder = p1 as OkHttpClient.Builder; builder.interceptors().add(interceptor); Unit }
            9 -> { val job = self<HttpClient>(); val cause = p1 as Throwable?; job.close(); Unit }
            // The DisposeAction returned here acts as the effect's disposal result for the player;
            // the scope argument is only cast.
            10 -> { val player = self<ExoPlayer>(); p1 as DisposableEffectScope; DisposeAction(player, 18) }
            // Rebuilds the response from its body content, coroutine context and headers, with the
            // progress listener attached.
            11 -> { val source = self<ProgressListener>(); val it = p1 as HttpResponse; ResponseReplacer.create(it.content(), it.coroutineContext, ResponseHelpers.responseHeaders(it), source) }
            12 -> {
                val block = self<InstallBlock>(); val builder = p1 as ClientConfig
                block(builder); Unit
            }
            // Completes the job normally whether or not a cause was passed.
            13 -> { val job = self<CompletableJob>(); val cause = p1 as Throwable?; job.complete(); Unit }
            14 -> {
                val job = self<CompletableJob>(); val throwable = p1 as Throwable?
                val logger: Logger = PluginLogging.logger
                // A failing engine job cancels this request job with a cancellation exception that
                // wraps the original error, so the error stays reachable.
                if (throwable != null) { logger.trace("Cancelling request because engine Job failed with error: $throwable"); job.cancel(CoroutineLauncher.cancellation("Engine failed", throwable)); Unit }
                else { logger.trace("Cancelling request because engine Job completed"); job.complete(); Unit }
            }
            15 -> {
                val job = self<DisposableHandle>(); val cause = p1 as Throwable?
                job.dispose(); Unit
            }
            16 -> {
                val builder = self<HttpRequestBuilder>()
                val cause = p1 as Throwable?
                val callContext = builder.executionContext as CompletableJob
                // Assumes executionContext is a CompletableJob and finishes it normally or with the cause.
                if (cause == null) callContext.complete() else callContext.completeExceptionally(cause); Unit
            }
            17 -> { val job: Job = self<Job>(); val it = p1 as Throwable?; job.cancel(null); Unit }
            18 -> { val serial = self<ObjectSerializer<*>>(); val builder = p1 as ClassSerialDescriptorBuilder; builder.annotations = serial.annotations; Unit }
            // For example, element 0 named "id" whose descriptor is named "kotlin.Int" gives "id:
            // kotlin.Int".
            19 -> { val serial = self<SerialDescriptor>(); val index = p1 as Int; serial.getElementName(index) + ": " + serial.getElementDescriptor(index).serialName }
            20 -> {
                val serializer = self<TripleSerializers>(); val builder = p1 as ClassSerialDescriptorBuilder
                // The order of these calls sets the element indices: first is 0, second is 1 and
                // third is 2.
                builder.element("first", serializer.first.descriptor); builder.element("second", serializer.second.descriptor); builder.element("third", serializer.third.descriptor); Unit
            }
            else -> {
                val holder = self<TaggedColors>(); val drawScope = p1 as DrawScope
                // Fills using the last tag only; an empty tag list throws NoSuchElementException.
                holder.fill(holder.tags.last(), drawScope); Unit
            }
        }
    }
}
