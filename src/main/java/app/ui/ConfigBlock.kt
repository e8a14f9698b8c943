@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalSerializationApi::class)

package app.ui

import android.net.Uri
import app.model.attachment.PendingAttachment
import app.network.NetworkConfig
import app.ui.chat.AppInstance
import app.chat.store.AppDispatchers
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntOffset
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.contentnegotiation.JsonContentTypeMatcher
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import io.ktor.util.CaseInsensitiveString
import io.ktor.util.caseInsensitive
import java.util.AbstractMap.SimpleEntry
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.protobuf.ProtoBufBuilder
import kotlin.jvm.functions.Function1

/**
 * Each caseIndex selects one fixed behaviour for invoke. The expected argument type differs per
 * case, and an argument of the wrong type fails its cast with ClassCastException.
 */
class ConfigBlock(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Integer division truncates toward zero, so 400 gives 133 and 2 gives 0.
                return (argument as Int) / 3
            }
            1 -> {
                return (argument as Int) / 3
            }
            2 -> {
                return (argument as Int) / 3
            }
            3 -> {
                // This case halves instead of taking a third, so 400 gives 200.
                return (argument as Int) / 2
            }
            4 -> {
                val scope = argument as AnimatedContentTransitionScope<*>
                val spring = tween<IntOffset>(400, easing = LinearOutSlowInEasing)
                // ConfigBlock(9) divides an Int by 3, so a value of 300 passed through it becomes
                // 100.
                val scaleAnim = scope.slideIntoContainer(SlideDirection.Up, spring, ConfigBlock(9) as (Int) -> Int)
                val withScale = scaleAnim + fadeIn(fadeSpec400)
                val fadeSpec = tween<Float>(400, easing = LinearOutSlowInEasing)
                val fade = withScale + scaleIn(fadeSpec, 0.8f, TransformOrigin.Center)
                return fade
            }
            5 -> {
                val anim = argument as AnimatedContentTransitionScope<*>
                val tween = tween<IntOffset>(600, easing = LinearOutSlowInEasing)
                // ConfigBlock(10) returns its Int unchanged, so the value is used as is, unlike
                // the thirds used in cases 4 and 7.
                val alpha = anim.slideIntoContainer(SlideDirection.Left, tween, ConfigBlock(10) as (Int) -> Int)
                val withScale = alpha + fadeIn(fadeSpec400)
                return withScale
            }
            6 -> {
                val anim = argument as AnimatedContentTransitionScope<*>
                val tween = tween<IntOffset>(600, easing = LinearOutSlowInEasing)
                val alpha = anim.slideOutOfContainer(SlideDirection.Right, tween, ConfigBlock(10) as (Int) -> Int)
                val withScale = alpha + fadeOut(fadeSpec400)
                return withScale
            }
            7 -> {
                val anim = argument as AnimatedContentTransitionScope<*>
                val tween = tween<IntOffset>(400, easing = LinearOutSlowInEasing)
                // ConfigBlock(8) also takes a third of its Int argument.
                val alpha = anim.slideIntoContainer(SlideDirection.Up, tween, ConfigBlock(8) as (Int) -> Int)
                val withScale = alpha + fadeIn(fadeSpec400)
                return withScale
            }
            8 -> {
                return (argument as Int) / 3
            }
            9 -> {
                return (argument as Int) / 3
            }
            10 -> {
                val integer = argument as Int
                integer.toInt()
                // This returns the original argument, and the cast only enforces that it is an
                // Int.
                return argument
            }
            11 -> {
                val uri = argument as Uri
                return Unit
            }
            12 -> {
                val attachment = argument as PendingAttachment
                return Unit
            }
            13 -> {
                argument as String
                return Unit
            }
            14 -> {
                argument as String
                return Unit
            }
            15 -> {
                val tornago = argument as Any
                return Unit
            }
            16 -> {
                val jsonBuilder = argument as JsonBuilder
                jsonBuilder.encodeDefaults = true
                jsonBuilder.isLenient = true
                jsonBuilder.allowTrailingComma = true
                jsonBuilder.allowComments = true
                return Unit
            }
            17 -> {
                // This takes a quarter of the input, so 2.0f gives 0.5f.
                return (argument as Float) * 0.25f
            }
            18 -> {
                val entry = argument as Map.Entry<*, *>
                val key = entry.key as CaseInsensitiveString
                val value = entry.value
                val tornado = SimpleEntry(key.content, value)
                return tornado
            }
            19 -> {
                val entry = argument as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value
                // Keys go through StringKeys.caseInsensitive before being wrapped, and a
                // non-String key fails the cast.
                val tornado = SimpleEntry(key.caseInsensitive(), value)
                return tornado
            }
            20 -> {
                val urlName = argument as CaseInsensitiveString
                return urlName.content
            }
            21 -> {
                val paramMap = argument as String
                val urlString = paramMap.caseInsensitive()
                return urlString
            }
            22 -> {
                val jsonBuilder = argument as JsonBuilder
                jsonBuilder.ignoreUnknownKeys = true
                jsonBuilder.explicitNulls = false
                return Unit
            }
            23 -> {
                val cborBuilder = argument as ProtoBufBuilder
                cborBuilder.encodeDefaults = true
                return Unit
            }
            24 -> {
                // Installs the client plugins, the engine setup and the default request
                val fConfig = argument as HttpClientConfig<OkHttpConfig>
                val sid = DefaultRequest
                fConfig.install(sid)
                val negotiationPlugin = ContentNegotiation
                val transformer = ConfigBlock(25)
                // ConfigBlock(25) configures this plugin. Blocks 26 and 27 below do the same for
                // the next two plugins.
                fConfig.install(negotiationPlugin, transformer as ContentNegotiationConfig.() -> Unit)
                val extraPlugin = WebSockets
                fConfig.install(extraPlugin)
                val retryPlugin = HttpRequestRetry
                val httpCfg = ConfigBlock(26)
                fConfig.install(retryPlugin, httpCfg as HttpRequestRetryConfig.() -> Unit)
                val loggingPlugin = Logging
                val logCfg = ConfigBlock(27)
                fConfig.install(loggingPlugin, logCfg as LoggingConfig.() -> Unit)
                val ttl = RetentionManager.Period.ONE_DAY
                val ctx = AppInstance.get()
                val cache = ChuckerCollector(ctx, retentionPeriod = ttl)
                val interceptorCtx = AppInstance.get()
                val headerArr = arrayOf("x-session-token")
                val resBlock = ChuckerInterceptor.Builder(interceptorCtx).collector(cache).redactHeaders(*headerArr).build()
                // TaggedLambda 15 chains the session header (HeaderInterceptor) before the app's interceptor.
                val hMap = app.lambda.TaggedLambda(resBlock, 15) as OkHttpConfig.() -> Unit
                val old = fConfig.engineConfig
                // The previous value of fConfig.d is passed into the new value rather than
                // dropped, so its content stays part of it.
                val merged: OkHttpConfig.() -> Unit = { old(); hMap() }
                fConfig.engineConfig = merged
                val fnBlock = ConfigBlock(28)
                // This is the second install call for sid, this time with a block wrapping
                // ConfigBlock(28), which sets the base address and User-Agent.
                fConfig.install(sid) { fnBlock(this) }
                return Unit
            }
            25 -> {
                val hPlugin = argument as ContentNegotiationConfig
                val json = NetworkConfig.json
                val ext = ContentType.Application.Json
                val converter = KotlinxSerializationConverter(json)
                val k: KotlinxSerializationConverter.() -> Unit = {}
                val f = ext.match(ext)
                var filt: ContentTypeMatcher = JsonContentTypeMatcher
                // When ext.match(ext) is false, a filter built from ext replaces the default JsonContentTypeMatcher.
                if (!f) {
                    filt = object : ContentTypeMatcher { override fun contains(contentType: ContentType) = contentType.match(ext) }
                }
                // The converter is configured by k before it is wrapped and appended to hPlugin.b.
                k.invoke(converter)
                val conv = ContentNegotiationConfig.ConverterRegistration(converter, ext, filt)
                hPlugin.registrations.add(conv)
                return Unit
            }
            26 -> {
                val cfg = argument as HttpRequestRetryConfig
                val bArg = 5
                cfg.maxRetries = 5
                cfg.retryOnServerErrors(bArg)
                // maxRetries is set to 5 before retryOnException is called with the same 5.
                cfg.retryOnException(5)
                val nArg = RetryConfigBlock(18)
                cfg.modifyRequest(nArg)
                cfg.exponentialDelay()
                return Unit
            }
            27 -> {
                val kCfg = argument as LoggingConfig
                val m = LogLevel.INFO
                kCfg.level = m
                return Unit
            }
            28 -> {
                val hReq = argument as DefaultRequest.DefaultRequestBuilder
                val u = hReq.url
                // The User-Agent value is derived from the "Ktor" label by
                // NetworkConfig.userAgent.
                val s = NetworkConfig.userAgent("Ktor")
                u.takeFrom(AppDispatchers.baseUrl)
                hReq.header("User-Agent", s)
                return Unit
            }
        }
        // Any other index turns a code point into a string
        val argLong = argument as Long
        val result = StringBuilder()
        // toInt keeps only the low 32 bits of the Long. Character.toChars then throws
        // IllegalArgumentException for a negative code point or one above 0x10FFFF. For example,
        // 65 gives "A", and 0x1F600 gives a two-char surrogate pair.
        val arr = Character.toChars(argLong.toInt())
        result.append(arr)
        val s = result.toString()
        return s
    }
}
