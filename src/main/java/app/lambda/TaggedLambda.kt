/*
 * A single function object that switches on an integer tag to run one of many small behaviors,
 * casting its stored payload and the call argument to the types that branch expects. The tag and
 * payload are fixed at construction, so a payload or argument of the wrong type for the tag fails
 * with ClassCastException on invoke. Branches cover scroll offsets, layer and clip drawing for
 * cache scopes, shadow layers, link listeners, socket and HTTP setup, SQL row mapping, navigation,
 * set lookups and device callbacks. Most branches return Unit; others return a Boolean, a mapped
 * row, a String, a back stack entry or null. Any tag outside 0 to 27 falls into the last branch,
 * which treats the payload as a torch switch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambda

import android.app.Dialog
import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.unit.dp
import barcode.ScannedCode
import blur.BlurArea
import blur.BlurNode
import blur.BlurStyle
import blur.ScaledBlurNode
import camera.TorchSwitch
import com.google.firebase.messaging.FirebaseMessaging
import config.InterceptorAdder
import androidx.compose.ui.graphics.drawscope.DrawScope
import drawcache.CacheScope
import io.ktor.client.engine.okhttp.OkHttpConfig
import format.DateFormatter
import functions.ChainedBlock
import androidx.compose.ui.geometry.Rect
import geometry.Offsets
import graphics.DrawPaths
import graphics.LayerContext
import androidx.compose.ui.graphics.GraphicsLayerScope
import graphics.PathOps
import androidx.compose.ui.graphics.Outline
import helpers.Interpolation
import helpers.SizeConversions
import io.ktor.client.request.HttpRequestBuilder
import okhttp3.Interceptor
import io.ktor.utils.io.ByteChannel
import kotlin.jvm.internal.TypeReference
import kotlin.math.roundToInt
import kotlin.reflect.KTypeProjection
import listeners.PushTokenListener
import media.PlayerState
import navigation.ScreenNavigator
import androidx.navigation.NavBackStackEntry
import network.HeaderInterceptor
import nodes.LocalLookup
import queries.ServerMapper
import queries.ChannelByIdQuery
import queries.ChannelMapper
import render.DateText
import render.LayerDraw
import request.PrepareScope
import scanning.BarcodeAnalyzer
import settings.NotificationSettings
import androidx.compose.ui.graphics.Shape
import socket.SessionBlock
import socket.SocketClient
import socket.SocketLambda
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlPreparedStatement
import androidx.compose.runtime.MutableIntState
import tasks.PendingTask
import text.AnnotationRange
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.LinkAnnotation
import java.util.Date
import tokens.ShapeKey
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import units.IntOffsets
import androidx.compose.ui.unit.IntSize
import io.ktor.http.URLProtocol
import url.UrlParsing

class TaggedLambda(@JvmField val payload: Any?, @JvmField val tag: Int) : (Any?) -> Any? {

    /**
     * The third argument is ignored, and the order is swapped so the tag comes first.
     */
    constructor(tag: Int, payload: Any?, extra: Any?) : this(payload, tag)

    /**
     * The node is dropped; the style becomes the payload under tag 20, whose branch tests a blur
     * area against it.
     */
    constructor(node: BlurNode?, style: BlurStyle?) : this(style, 20)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (tag) {
        // Adds the incoming Float delta to the current offset, so a delta of -12 on an offset of
        // 300 stores 288.
        0 -> {
            val scrollNode = payload as ScrollableNode
            val delta = value as Float
            val offset = scrollNode.scrollState.offset
            offset.update(offset.current + delta)
            Unit
        }
        // Same offset update as tag 0, but for the element node type.
        1 -> {
            val scrollNode = payload as ScrollableElementNode
            val delta = value as Float
            val offset = scrollNode.scrollState.offset
            offset.update(offset.current + delta)
            Unit
        }
        // Builds a layer larger than the content by one radius on every side, positions, fades and
        // scales it, then records into it and draws it.
        2 -> {
            val effectNode = payload as LayerEffectNode
            val scope = value as CacheScope
            val layer = (scope.layerContextProvider!!.invoke() as LayerContext).createLayer()
            // The radius is 16 times density, so at density 2 it is 32 px and the padding on each
            // axis is 64 px.
            val radius = scope.density * 16
            // Size values pack the width's float bits in the high 32 bits and the height's in the
            // low 32 bits.
            val width = Float.fromBits((scope.params.size() shr 32).toInt())
            val padding = 2.0f * radius
            val height = Float.fromBits((scope.params.size() and 0xffffffffL).toInt()) + padding
            // Repacks the padded size in the same layout, so content of 100 by 50 at density 2
            // gives a layer of 164 by 114.
            val layerSize = SizeConversions.toIntSize(
                ((width + padding).toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
            )
            val contentSize = SizeConversions.toIntSize(scope.params.size())
            // the layer is moved up and left by the radius so the padded area stays around the content
            val topLeft = ((-radius.roundToInt()).toLong() shl 32) or ((-radius.roundToInt()).toLong() and 0xffffffffL)
            val currentTopLeft = layer.topLeft
            val impl = layer.impl
            // The position is pushed to the layer implementation only when the packed offset
            // changed, which avoids redundant updates on each cache rebuild.
            if (!IntOffsets.areEqual(currentTopLeft, topLeft)) {
                layer.topLeft = topLeft
                impl.setPosition(layer.size, (topLeft shr 32).toInt(), (topLeft and 0xffffffffL).toInt())
            }
            layer.setAlpha((effectNode.alphaProgress.currentValue() as Number).toFloat())
            val alignment = effectNode.alignment
            val one = 1L
            // Aligns a 1 by 1 box in the content size to find the pivot point in content
            // coordinates.
            val aligned = alignment.align((one shl 32) or (one and 0xffffffffL), contentSize, scope.params.layoutDirection)
            val alignedX = (aligned shr 32).toInt().toFloat().toRawBits().toLong()
            // The aligned point is packed with X in the high bits and then shifted by the radius,
            // because the layer's origin sits one radius above and left of the content.
            layer.setPivotOffset(
                Offsets.plus(
                    ((aligned and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (alignedX shl 32),
                    (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL)
                )
            )
            val minScale = effectNode.minScale
            val scaleProgress = effectNode.scaleProgress
            // The scale runs linearly from minScale at progress 0 to 1 at progress 1; minScale 0.8
            // at progress 0.5 gives 0.9.
            val scaleX = Interpolation.lerp(minScale, 1.0f, (scaleProgress.animatedValue() as Number).toFloat())
            if (impl.scaleX() != scaleX) {
                impl.setScaleX(scaleX)
            }
            val scaleY = Interpolation.lerp(effectNode.minScale, 1.0f, (scaleProgress.animatedValue() as Number).toFloat())
            if (impl.scaleY() != scaleY) {
                impl.setScaleY(scaleY)
            }
            // Recording has to come before the draw callback, so the layer has content when the
            // draw callback uses it.
            CacheScope.record(scope, layer, layerSize, RecordLambda(radius), 3)
            scope.onDrawWithContent(DrawLambda(layer, 0))
        }
        // Sets the layer to clip to the given shape and scales the shadow elevation by density.
        3 -> {
            val shape = payload as Shape
            val layerScope = value as GraphicsLayerScope
            val elevation = Elevations.shadowElevation
            layerScope.shadowElevation = layerScope.density * elevation
            layerScope.shape = shape
            layerScope.clip = true
            Unit
        }
        // Builds a band along the bottom edge and intersects it with the node's outline, so the
        // band follows rounded or custom corners.
        4 -> {
            val fadeNode = payload as EdgeFadeNode
            val scope = value as CacheScope
            val edgeHeight = (fadeNode.edgeSize.value as Dp).value
            // An edge size of 8 dp at density 3 gives 24 px, so on a height of 200 the band spans
            // y 176 to 200 across the full width.
            val edge = scope.density * edgeHeight
            val shapePath = DrawPaths.create()
            val nodeShape = fadeNode.shape
            // without an own shape the themed one is looked up from the node's locals
            val outline = (nodeShape ?: ShapeTokens.fromKey(
                LocalLookup.currentValueOf(fadeNode, ShapeTokens.LocalShapes) as Shapes,
                ShapeKey.SURFACE
            )).createOutline(scope.params.size(), scope.params.layoutDirection, scope)
            // Each outline kind is turned into path geometry so it can be combined with the band
            // in a path operation.
            when (outline) {
                is Outline.Rectangle -> PathOps.addRect(shapePath, outline.rect)
                is Outline.Rounded -> PathOps.addRoundRect(shapePath, outline.roundRect)
                is Outline.Generic -> PathOps.addPath(shapePath, outline.path)
                else -> throw NoWhenBranchMatchedException()
            }
            val edgePath = DrawPaths.create()
            PathOps.addRect(
                edgePath,
                Rect(
                    0.0f,
                    Float.fromBits((scope.params.size() and 0xffffffffL).toInt()) - edge,
                    Float.fromBits((scope.params.size() shr 32).toInt()),
                    Float.fromBits((scope.params.size() and 0xffffffffL).toInt())
                )
            )
            val edgeMask = DrawPaths.create()
            // The intersection is written into edgeMask; the two source paths are left as they
            // are.
            edgeMask.op(edgePath, shapePath, PathOperation.Intersect)
            scope.onDrawWithContent(ClipDrawLambda(1, edgeMask, fadeNode))
        }
        // Shows the dialog and returns a disposer built around the same dialog under tag 1.
        5 -> {
            val dialog: Dialog = payload as ScannerDialog
            dialog.show()
            DisposeLambda(dialog, 1)
        }
        // True when the entry's key equals the stored key.
        6 -> {
            val selected = payload as SelectionKey
            (value as SelectionEntry).key == selected
        }
        // Converts 56 dp to whole pixels with this density, so density 2.75 gives 154.
        7 -> {
            with(payload as Density) { 56.dp.roundToPx() }
        }
        // Adds the stored listener only to URL or clickable annotations that have none; any other
        // annotation, or one with a listener, is returned unchanged.
        8 -> {
            val listener = payload as LinkInteractionListener
            var range = value as AnnotationRange
            val target = range.item as LinkAnnotation
            if (target is LinkAnnotation.Url && target.linkInteractionListener == null) {
                range.copy(item = LinkAnnotation.Url(target.url, linkInteractionListener = listener))
            } else {
                if (target is LinkAnnotation.Clickable && target.linkInteractionListener == null) {
                    range = range.copy(item = LinkAnnotation.Clickable(target.tag, linkInteractionListener = listener))
                }
                range
            }
        }
        // Sets the prepare scope's request block to a socket lambda and its session block to a new
        // session for this client.
        9 -> {
            val client = payload as SocketClient
            val prepare = value as PrepareScope
            prepare.requestBlock = SocketLambda(2)
            prepare.sessionBlock = SessionBlock(client, null)
            Unit
        }
        // The protocol is set and its default port taken before the address string is applied,
        // then the stored block runs last so it can change any of these.
        10 -> {
            val configure = payload as SocketLambda
            val request = value as HttpRequestBuilder
            request.url.protocol = URLProtocol.WSS
            val url = request.url
            url.port = url.protocol.defaultPort
            UrlParsing.takeFrom(url, "wss://chat.service.example/ws")
            configure.invoke(request)
            Unit
        }
        // Maps one row of 12 columns: columns 0 and 1 must be non-null or the !! throws, columns 9
        // and 10 are read as longs and the rest as nullable strings.
        11 -> {
            val mapper = payload as ChannelMapper
            val cursor = value as SqlCursor
            val first = cursor.getString(0)!!
            val second = cursor.getString(1)!!
            mapper.invoke(
                first, second, cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5),
                cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getLong(9),
                cursor.getLong(10), cursor.getString(11)
            )
        }
        // Same row mapping as tag 11, for a second query.
        12 -> {
            val mapper = payload as ChannelMapper
            val cursor = value as SqlCursor
            val first = cursor.getString(0)!!
            val second = cursor.getString(1)!!
            mapper.invoke(
                first, second, cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5),
                cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getLong(9),
                cursor.getLong(10), cursor.getString(11)
            )
        }
        // Binds the query key as the first parameter of the prepared statement.
        13 -> {
            val query = payload as ChannelByIdQuery
            val statement = value as SqlPreparedStatement
            statement.bindString(0, query.key)
            Unit
        }
        // Maps a 7-column row where columns 0 to 2 must be non-null and column 6 is a long.
        14 -> {
            val mapper = payload as ServerMapper
            val cursor = value as SqlCursor
            val first = cursor.getString(0)!!
            val second = cursor.getString(1)!!
            val third = cursor.getString(2)!!
            mapper.invoke(first, second, third, cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getLong(6))
        }
        // Wraps the engine config twice, first adding a new header interceptor and then the stored
        // interceptor, each step keeping the config left by the previous one.
        15 -> {
            val interceptor = payload as Interceptor
            val engine = value as OkHttpConfig
            val headerInterceptor = HeaderInterceptor()
            val addHeaders = InterceptorAdder(headerInterceptor, 8)
            val previous = engine.config
            engine.config = ChainedBlock(7, previous, addHeaders)
            val addInterceptor = InterceptorAdder(interceptor, 8)
            val current = engine.config
            engine.config = ChainedBlock(7, current, addInterceptor)
            Unit
        }
        16 -> {
            // Formats the date with the formatter's pattern and returns it as a String.
            val formatter = payload as DateFormatter
            val timestamp = value as Date
            DateText.format(timestamp, formatter.pattern).toString()
        }
        // Stores the given index into the player's index state.
        17 -> {
            val player = payload as PlayerState
            val index = value as Int
            player.index.update(index)
            Unit
        }
        // Clears the pending flag in both cases; only a true argument also requests the messaging
        // token, whose completion goes to a listener holding the settings.
        18 -> {
            val settings = payload as NotificationSettings
            val pending = settings.pushPending
            if (value as Boolean) {
                pending.value = false
                FirebaseMessaging.getInstance().token.addOnCompleteListener(PushTokenListener(settings, 24))
            } else {
                pending.value = false
            }
            Unit
        }
        // The high 32 bits of a packed IntSize are the width, so 1080 by 2400 stores 1080.
        19 -> {
            (payload as MutableIntState).intValue = ((value as IntSize).packedValue shr 32).toInt()
            Unit
        }
        // True when no style is set or the area's depth level is negative.
        20 -> {
            val style = payload as BlurStyle?
            val area = value as BlurArea
            style == null || area.depth.level() < 0.0f
        }
        21 -> {
            // Draws the node's content layer into the given draw scope.
            val blurNode = payload as ScaledBlurNode
            val drawScope = value as DrawScope
            LayerDraw.drawLayer(drawScope, blurNode.contentLayer)
            Unit
        }
        22 -> {
            val channel = payload as ByteChannel
            // The cause is forwarded only when it is non-null and the channel is not closed for writing.
            val cause = value as Throwable?
            if (cause != null && !channel.isClosedForWrite) {
                channel.cancel(cause)
            }
            Unit
        }
        // Returns null when the entry has no destination or the navigator returns none.
        23 -> {
            val navigator = payload as ScreenNavigator
            val entry = value as NavBackStackEntry
            var result: Any? = null
            val destination = entry.destination
            val arguments = entry.arguments
            if (destination != null) {
                val target = navigator.navigate(destination, arguments, null, null)
                if (target != null) {
                    // The same destination keeps the existing entry; a different one gets a new
                    // entry whose arguments include that destination's defaults.
                    result = if (target == destination) {
                        entry
                    } else {
                        navigator.navigatorState().createBackStackEntry(target, target.addInDefaultArgs(arguments))
                    }
                }
            }
            result
        }
        // Tests membership of the string in the stored set.
        24 -> {
            (payload as Set<String>).contains(value as String)
        }
        // Same membership test, against a linked hash set.
        25 -> {
            (payload as LinkedHashSet<String>).contains(value as String)
        }
        // Calls the type reference's non-public asString through reflection for one projection and
        // returns the result.
        26 -> {
            TypeReference::class.java.getDeclaredMethod("asString", KTypeProjection::class.java).apply { isAccessible = true }.invoke(payload as TypeReference, value as KTypeProjection)
        }
        // Completes the pending task with a null result.
        27 -> {
            (payload as PendingTask).complete(null)
            Unit
        }
        // A null list throws at the !!; an empty or all-null list reports nothing, otherwise only
        // the first non-null code is passed on.
        28 -> {
            val analyzer = payload as BarcodeAnalyzer
            val codes = (value as List<ScannedCode?>?)!!
            val first = codes.firstOrNull { it != null }
            if (first != null) {
                analyzer.onDetected.invoke(first)
            }
            Unit
        }
        else -> {
            val torch = payload as TorchSwitch
            val enabled = value as Boolean
            torch.host.cameraControl.enableTorch(enabled)
            Unit
        }
    }
}
