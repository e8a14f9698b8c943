/*
 * Serves as one Function1 whose fixed caseIndex picks one of many small behaviours. These cover
 * integer and float scaling, Compose enter and exit transitions, kotlinx JSON and ProtoBuf builder
 * settings, conversions between CaseInsensitiveString and String map keys, and the setup of a Ktor
 * OkHttp client. The instances refer to each other. The transition cases build ConfigBlock(8), (9)
 * or (10) as slide-offset functions. Case 24 builds ConfigBlock(25) to (28) and installs them as
 * plugin configuration blocks. Each instance's only state is caseIndex, and any index not listed
 * turns a Long code point into a String.
 */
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
 * caseIndex is fixed at construction. Each case casts argument to the type it expects, so a null
 * or mismatched argument makes that cast throw before any work is done. Because a receiver lambda
 * is a Function1 on the JVM, an instance can be cast to a type such as ContentNegotiationConfig.()
 * -> Unit and called with the receiver as its argument.
 */
class ConfigBlock(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Integer division truncates toward zero, so 1080 becomes 360 and -100 becomes
                // -33. Cases 1, 2, 8 and 9 do the same.
                return (argument as Int) / 3
            }
            1 -> {
                return (argument as Int) / 3
            }
            2 -> {
                return (argument as Int) / 3
            }
            3 -> {
                // Halves with truncation, so 7 becomes 3.
                return (argument as Int) / 2
            }
            4 -> {
                val scope = argument as AnimatedContentTransitionScope<*>
                // The slide, fade and scale all run for 400 ms with the same easing, so they
                // finish together.
                val slideSpec = tween<IntOffset>(400, easing = LinearOutSlowInEasing)
                // slideIntoContainer passes the full slide distance to ConfigBlock(9), which
                // returns a third of it. With a full distance of 900 px, the content starts 300 px
                // below its final place.
                val slide = scope.slideIntoContainer(SlideDirection.Up, slideSpec, ConfigBlock(9) as (Int) -> Int)
                val withFade = slide + fadeIn(fadeSpec400)
                val scaleSpec = tween<Float>(400, easing = LinearOutSlowInEasing)
                // The content grows from 80% of its size to full size, anchored at its centre.
                val withScale = withFade + scaleIn(scaleSpec, 0.8f, TransformOrigin.Center)
                return withScale
            }
            5 -> {
                val scope = argument as AnimatedContentTransitionScope<*>
                val tween = tween<IntOffset>(600, easing = LinearOutSlowInEasing)
                // ConfigBlock(10) returns the offset unchanged, so the content enters from a full
                // container length away over 600 ms.
                val slide = scope.slideIntoContainer(SlideDirection.Left, tween, ConfigBlock(10) as (Int) -> Int)
                val withFade = slide + fadeIn(fadeSpec400)
                return withFade
            }
            6 -> {
                val scope = argument as AnimatedContentTransitionScope<*>
                val tween = tween<IntOffset>(600, easing = LinearOutSlowInEasing)
                // This is the exit counterpart of case 5: the content moves a full container
                // length to the right while fading out.
                val slide = scope.slideOutOfContainer(SlideDirection.Right, tween, ConfigBlock(10) as (Int) -> Int)
                val withFade = slide + fadeOut(fadeSpec400)
                return withFade
            }
            7 -> {
                val scope = argument as AnimatedContentTransitionScope<*>
                val tween = tween<IntOffset>(400, easing = LinearOutSlowInEasing)
                // Same as case 4 without the scale. ConfigBlock(8) also divides the distance by 3.
                val slide = scope.slideIntoContainer(SlideDirection.Up, tween, ConfigBlock(8) as (Int) -> Int)
                val withFade = slide + fadeIn(fadeSpec400)
                return withFade
            }
            8 -> {
                return (argument as Int) / 3
            }
            9 -> {
                return (argument as Int) / 3
            }
            10 -> {
                // Identity offset: the same Int is returned, so the slide covers the whole
                // distance.
                val integer = argument as Int
                integer.toInt()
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
                val value = argument as Any
                return Unit
            }
            16 -> {
                val jsonBuilder = argument as JsonBuilder
                // encodeDefaults writes properties even when they hold their default values. The
                // other three flags relax parsing so that lenient input, trailing commas and
                // comments are accepted.
                jsonBuilder.encodeDefaults = true
                jsonBuilder.isLenient = true
                jsonBuilder.allowTrailingComma = true
                jsonBuilder.allowComments = true
                return Unit
            }
            17 -> {
                // Scales by a quarter, so 400f becomes 100f.
                return (argument as Float) * 0.25f
            }
            18 -> {
                val entry = argument as Map.Entry<*, *>
                // Turns a case-insensitive map entry back into a plain String-keyed entry. A key
                // that is not a CaseInsensitiveString makes the cast throw.
                val key = entry.key as CaseInsensitiveString
                val value = entry.value
                val rewrapped = SimpleEntry(key.content, value)
                return rewrapped
            }
            19 -> {
                val entry = argument as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value
                // Inverse of case 18: wrapping the key makes keys that differ only in letter case
                // compare equal.
                val rewrapped = SimpleEntry(key.caseInsensitive(), value)
                return rewrapped
            }
            20 -> {
                val name = argument as CaseInsensitiveString
                // Cases 20 and 21 apply the same two key conversions to bare keys instead of
                // entries.
                return name.content
            }
            21 -> {
                val key = argument as String
                val caseInsensitiveKey = key.caseInsensitive()
                return caseInsensitiveKey
            }
            22 -> {
                val jsonBuilder = argument as JsonBuilder
                // Decoding skips JSON fields that have no matching property. With explicitNulls
                // off, null properties are left out when encoding, and missing nullable fields
                // decode as null.
                jsonBuilder.ignoreUnknownKeys = true
                jsonBuilder.explicitNulls = false
                return Unit
            }
            23 -> {
                val protoBufBuilder = argument as ProtoBufBuilder
                // Default-valued fields are written to the ProtoBuf output instead of being
                // omitted.
                protoBufBuilder.encodeDefaults = true
                return Unit
            }
            24 -> {
                // Installs the client plugins, the engine setup and the default request
                val config = argument as HttpClientConfig<OkHttpConfig>
                val defaultRequest = DefaultRequest
                config.install(defaultRequest)
                val contentNegotiation = ContentNegotiation
                val negotiationConfig = ConfigBlock(25)
                // ConfigBlock(25) registers the JSON converter on the ContentNegotiationConfig it
                // receives.
                config.install(contentNegotiation, negotiationConfig as ContentNegotiationConfig.() -> Unit)
                val webSockets = WebSockets
                config.install(webSockets)
                val requestRetry = HttpRequestRetry
                val retryConfig = ConfigBlock(26)
                // ConfigBlock(26) sets the retry policy: limits, triggers, request modifier and
                // delay.
                config.install(requestRetry, retryConfig as HttpRequestRetryConfig.() -> Unit)
                val logging = Logging
                val loggingConfig = ConfigBlock(27)
                // ConfigBlock(27) sets the logging level to INFO.
                config.install(logging, loggingConfig as LoggingConfig.() -> Unit)
                val retention = RetentionManager.Period.ONE_DAY
                val collectorContext = AppInstance.get()
                // Chucker keeps recorded calls for one day.
                val collector = ChuckerCollector(collectorContext, retentionPeriod = retention)
                val interceptorContext = AppInstance.get()
                val redactedHeaders = arrayOf("x-session-token")
                // Chucker records the x-session-token header with its value hidden.
                val chuckerInterceptor = ChuckerInterceptor.Builder(interceptorContext).collector(collector).redactHeaders(*redactedHeaders).build()
                // TaggedLambda 15 chains the session header (HeaderInterceptor) before the app's interceptor.
                val addInterceptors = app.lambda.TaggedLambda(chuckerInterceptor, 15) as OkHttpConfig.() -> Unit
                val previousEngineConfig = config.engineConfig
                // The previous value of config.engineConfig is passed into the new value rather than
                // dropped, so its content stays part of it.
                val merged: OkHttpConfig.() -> Unit = { previousEngineConfig(); addInterceptors() }
                config.engineConfig = merged
                // ConfigBlock(28) fills the DefaultRequest builder.
                val defaultRequestConfig = ConfigBlock(28)
                // This is the second install call for DefaultRequest, this time with a block wrapping
                // ConfigBlock(28), which sets the base address and User-Agent.
                config.install(defaultRequest) { defaultRequestConfig(this) }
                return Unit
            }
            25 -> {
                val negotiation = argument as ContentNegotiationConfig
                // The converter serializes with the shared NetworkConfig.json instance and is
                // registered for application/json.
                val json = NetworkConfig.json
                val jsonType = ContentType.Application.Json
                val converter = KotlinxSerializationConverter(json)
                val configureConverter: KotlinxSerializationConverter.() -> Unit = {}
                val matchesItself = jsonType.match(jsonType)
                var matcher: ContentTypeMatcher = JsonContentTypeMatcher
                // When jsonType.match(jsonType) is false, a filter built from jsonType replaces the default JsonContentTypeMatcher.
                if (!matchesItself) {
                    matcher = object : ContentTypeMatcher { override fun contains(contentType: ContentType) = contentType.match(jsonType) }
                }
                // The converter is configured by configureConverter before it is wrapped and appended to negotiation.registrations.
                configureConverter.invoke(converter)
                val registration = ContentNegotiationConfig.ConverterRegistration(converter, jsonType, matcher)
                negotiation.registrations.add(registration)
                return Unit
            }
            26 -> {
                val retry = argument as HttpRequestRetryConfig
                val serverErrorRetries = 5
                // Responses with server errors and thrown exceptions are each retried up to 5
                // times.
                retry.maxRetries = 5
                retry.retryOnServerErrors(serverErrorRetries)
                // maxRetries is set to 5 before retryOnException is called with the same 5.
                retry.retryOnException(5)
                val requestModifier = RetryConfigBlock(18)
                // Each retried request passes through RetryConfigBlock(18) before it is sent
                // again.
                retry.modifyRequest(requestModifier)
                // The wait between attempts grows exponentially with each retry instead of staying
                // fixed.
                retry.exponentialDelay()
                return Unit
            }
            27 -> {
                val loggingSettings = argument as LoggingConfig
                val level = LogLevel.INFO
                loggingSettings.level = level
                return Unit
            }
            28 -> {
                val request = argument as DefaultRequest.DefaultRequestBuilder
                val url = request.url
                val userAgent = NetworkConfig.userAgent("Ktor")
                // takeFrom copies AppDispatchers.baseUrl into the default URL, so relative request
                // paths resolve against it.
                url.takeFrom(AppDispatchers.baseUrl)
                // Every request carries this User-Agent unless the request sets its own.
                request.header("User-Agent", userAgent)
                return Unit
            }
        }
        // Any other index turns a code point into a string
        val codePoint = argument as Long
        // toInt keeps only the low 32 bits of the Long. Character.toChars returns one char for a
        // code point up to 0xFFFF and a surrogate pair above that, so 65 becomes "A" and 0x1F600
        // becomes two chars. A value that is not a valid code point makes toChars throw
        // IllegalArgumentException.
        val result = StringBuilder()
        val chars = Character.toChars(codePoint.toInt())
        result.append(chars)
        val text = result.toString()
        return text
    }
}
