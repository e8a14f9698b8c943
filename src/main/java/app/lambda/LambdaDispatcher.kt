@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.lambda

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import androidx.compose.animation.core.AnimationScope
import androidx.compose.material3.DrawerState as ValidationState
import androidx.compose.material3.TopAppBarState as ScrollController
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.core.util.Pair
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SliderState as ColorSchemeHolder
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.requireLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleEventObserver
import app.anchored.DraggableAnchorsNode
import app.anchored.DraggableAnchorsNodeV2
import androidx.webkit.WebViewAssetLoader
import B1.b
import R0.a
import androidx.lifecycle.a
import androidx.lifecycle.k
import cb.M
import d.a
import y1.d
import brushes.GradientBrushes
import cache.AppDispatchers
import app.ui.callbacks.MultiLambda
import chat.stoat.R
import chat.stoat.activities.media.ImageViewActivity
import chat.stoat.activities.media.VideoViewActivity
import app.chat.ui2.ActionLoader
import app.chat.ui2.BackgroundDrawer
import app.chat2.AttachmentDownloader
import helpers.ContextUtils
import helpers.ReactionUpdate
import items.ItemData
import media.MediaLoader
import media.MediaType
import media.MediaViewModel
import app.model.schema.ActionState
import app.model.schema.Attachment
import app.model.schema.MessageBody
import app.profile.FieldListState
import profile.FieldRowContent
import app.profile.FieldSync
import app.profile.FieldUpdate
import richtext.AttachmentState
import richtext.OpenLinkTask
import app.chat.list.SettingsCallback
import sharing.ShareProfileCallback
import web.MarkdownBridge
import web.MarkdownChromeClient
import web.MarkdownWebViewClient
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * One function object whose behaviour is picked by kind. The types held in first, second and third
 * depend on kind, and each branch casts them, so a value stored under the wrong kind throws
 * ClassCastException when invoked.
 */
class LambdaDispatcher : (Any?) -> Any? {

    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(
        unusedState: F0.g0_2<*>,
        navController: k4.j,
        unusedOtherState: F0.g0_2<*>,
        shareDialogState: F0.g0_2<*>,
        context: Context,
    ) {
        // This constructor always produces kind 12. Only navController, shareDialogState and
        // context are kept; the other two states are dropped.
        this.kind = 12
        this.first = navController
        this.second = shareDialogState
        this.third = context
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Argument order does not match field order. The controller goes into third and dragCumulative
     * into second, which is the layout kind 0 reads.
     */
    constructor(dragOffset: Ref.FloatRef, controller: ScrollController, dragCumulative: Ref.FloatRef) {
        this.kind = 0
        this.first = dragOffset
        this.third = controller
        this.second = dragCumulative
    }

    override fun invoke(p1: Any?): Any? {
        val n = this.kind
        return when (n) {
            0 -> {
                // Applies each decay frame to the offset and stops once the delta is no longer consumed
                val dragOffset = this.first as Ref.FloatRef
                val controller = this.third as ScrollController
                val dragCumulative = this.second as Ref.FloatRef
                val dragScope = p1 as AnimationScope<*, *>

                // dragOffset holds the last value already applied, so diff is only this frame's
                // change, never the running total.
                val diff = (dragScope.value as Number).toFloat() - dragOffset.element
                val prevOffset = controller.heightOffset
                controller.heightOffset = prevOffset + diff
                val clampedGain = controller.heightOffset - prevOffset
                dragOffset.element = (dragScope.value as Number).toFloat()
                dragCumulative.element = (dragScope.velocity as Number).toFloat()
                // clampedGain is how far, and which way, the controller really moved. For example, a
                // diff of 10 with the offset clamped after 4 leaves 6 unconsumed, which is over 0.5,
                // so the drag scope is stopped. A fully consumed delta, up or down, leaves 0 and
                // continues.
                if (Math.abs(diff - clampedGain) > 0.5f) dragScope.cancelAnimation()
                Unit
            }
            1 -> {
                val scope = this.first as cb.E_2
                val modalState = this.second as ModalSheetState
                val onExpanded = this.third as () -> Unit
                val it = p1 as Float
                val s = cb.J_2.o(scope, null, null, LaunchedDragEffect(modalState, it, null), 3)
                // The callback is attached to the job just launched, not run directly.
                s.M(ScrollCallback(modalState, onExpanded, 0))
                Unit
            }

            2 -> {
                val messageId = this.first as String
                val actionState = this.second as ValidationState
                val callbackScope = this.third as cb.E_2
                val cfg = p1 as y1.v_2
                y1.t_2.g(cfg, messageId)
                // The click action is added to the semantics only when the state is clickable.
                if (actionState.isClickable()) {
                    val action = SemanticsAction(actionState, callbackScope)
                    val key = y1.i_2.u
                    (cfg as SemanticsConfiguration).d(key, y1.a_2(null, action))
                }
                Unit
            }
            3 -> {
                val bubbleSize = this.first as B0.r0_2
                val padding = this.second as h0.n0_2
                val arrangement = this.third as R0.d_2
                val contentScope = p1 as q1.N_2
                val arrowSize = bubbleSize.invoke().packedValue
                val arrowW = java
                    .lang
                    .Float
                    .intBitsToFloat((arrowSize shr 32).toInt())
                var x: Float
                var y: Float

                if (arrowW > 0f) {
                    val cornerInset = with(contentScope) { 4.dp.toPx() }
                    val maxConstraints = contentScope
                    val startPadding =
                        with(contentScope) { padding.calculateLeftPadding(layoutDirection).toPx() }
                    val endPadding =
                        with(contentScope) { padding.calculateRightPadding(layoutDirection).toPx() }
                    val availWidth =
                        java.lang.Float.intBitsToFloat((maxConstraints.size.packedValue shr 32).toInt()) -
                            startPadding - endPadding
                    val startX =
                        startPadding +
                            arrangement.a(
                                arrowW.roundToInt(),
                                availWidth.roundToInt(),
                                contentScope.layoutDirection
                            )
                    val centerX = startX + arrowW / 2f
                    val halfArrowW = arrowW / 2f
                    // The clip spans the arrow widened by cornerInset on each side and is clamped
                    // to 0..maxWidth. For example, centerX 50, arrowW 20 and inset 4 give x 36 and
                    // y 64.
                    x = (centerX - halfArrowW - cornerInset).coerceAtLeast(0f)
                    y = (centerX + halfArrowW + cornerInset)
                        .coerceAtMost(
                            java.lang.Float.intBitsToFloat((maxConstraints.size.packedValue shr 32).toInt())
                        )
                    val h =
                        java.lang.Float.intBitsToFloat((arrowSize and 4294967295L).toInt())
                    // The clip is centred vertically on zero, half the height above and half
                    // below.
                    val top = -h / 2f
                    val bottom = h / 2f
                    // The band is cut out of the content (ClipOp 0 is Difference); clipRect restores
                    // the canvas even if drawing the content throws.
                    contentScope.clipRect(x, top, y, bottom, ClipOp.Difference) {
                        contentScope.drawContent()
                    }
                } else {
                    // A zero or negative arrow width draws the content without any clip.
                    contentScope.drawContent()
                }
                Unit
            }
            4 -> {
                val colors = this.first as N1.c_2
                val block = this.second as (Any?) -> Unit
                val secondBlock = this.third as (Any?) -> Unit
                val viewMessageScope = p1 as ScopeHolder
                val viewMessageScope2 = ScopeResult(viewMessageScope, colors, block, secondBlock)
                viewMessageScope2
            }
            5 -> {
                val lifecycle = this.first as androidx.lifecycle.w_2
                val onEvent = this.second as (Any?) -> Unit
                val block2 = this.third as () -> Unit
                p1 as F0.L_2
                val observer = LifecycleEventObserver { _, event -> onEvent(event) }
                // The observer is registered immediately; the returned object is built from the
                // same lifecycle and observer.
                lifecycle.k().a(observer)
                p1.onDispose { lifecycle.lifecycle.removeObserver(observer); block2() }
            }
            6 -> {
                val outerItems = this.first as MeasureScope
                val outerColors = this.second as DraggableAnchorsNode<Any?>
                val result = this.third as Placeable
                val defaultDraw = p1 as Placeable.PlacementScope
                val currentValue = if (outerItems.isLookingAhead) {
                    val pos = outerColors.state.targetValue
                    outerColors.state.anchors.positionOf(pos)
                } else {
                    outerColors.state.requireOffset()
                }

                val offset = outerColors.orientation
                val tx = if (offset == Orientation.Horizontal) currentValue else 0f
                val ty = if (offset == Orientation.Vertical) currentValue else 0f
                // Place the content shifted along the orientation by the current offset
                // The motion frame of reference holds only for this one placement call.
                defaultDraw.withMotionFrameOfReferencePlacement { result.place(tx.roundToInt(), ty.roundToInt()) }
                return Unit
            }
            7 -> {
                val selector = this.first as MeasureScope
                val controllable = this.second as DraggableAnchorsNodeV2<Any?>
                val it = this.third as Placeable
                val placementScope = p1 as Placeable.PlacementScope
                val offset =
                    if (selector.isLookingAhead) {
                        val x = controllable.state.anchors.positionOf(controllable.state.targetValue)
                        x
                    } else {
                        val x = controllable.state.requireOffset()
                        x
                    }
                // Horizontal offsets are mirrored in right-to-left layouts
                val sign =
                    if (controllable.requireLayoutDirection() == LayoutDirection.Rtl &&
                        controllable.orientation == Orientation.Horizontal
                    ) {
                        -1f
                    } else {
                        1f
                    }
                val tx = if (controllable.orientation == Orientation.Horizontal) sign * offset else 0f
                // Vertical offsets are never mirrored; only the horizontal axis takes the sign.
                val ty = if (controllable.orientation == Orientation.Vertical) offset else 0f
                placementScope.withMotionFrameOfReferencePlacement { it.place(tx.roundToInt(), ty.roundToInt()) }
                return Unit
            }
            8 -> {
                val colorScheme = this.first as ColorScheme
                val content = this.second as String
                val attachmentState = this.third as AttachmentState
                val ctx = p1 as Context
                val webView = WebView(ctx)
                val pathHandlers = ArrayList<Pair<String, WebViewAssetLoader.PathHandler>>()
                val authority = Uri.parse("https://web.example").host!!
                // Local assets and resources are served under the page's own host
                pathHandlers.add(Pair("/_android_assets/", WebViewAssetLoader.AssetsPathHandler(ctx)))
                pathHandlers.add(Pair("/_android_res/", WebViewAssetLoader.ResourcesPathHandler(ctx)))
                val assetRules = WebViewAssetLoader.Builder().setDomain(authority)
                for (b in pathHandlers) assetRules.addPathHandler(b.first, b.second)
                val assetLoader = assetRules.build()
                webView.webChromeClient = MarkdownChromeClient(0)
                webView.webViewClient = MarkdownWebViewClient(assetLoader, ctx, colorScheme, 0)
                val settings = webView.settings
                settings.javaScriptEnabled = true
                settings.setSupportZoom(false)
                settings.setSupportMultipleWindows(false)
                webView.setVerticalScrollBarEnabled(false)
                webView.setHorizontalScrollBarEnabled(false)
                // The value 2 is WebSettings.LOAD_NO_CACHE, so the page and its assets are fetched
                // on every load.
                settings.cacheMode = 2
                // Page script reaches the bridge under the name "Bridge"; this only works because
                // JavaScript is enabled above.
                webView.addJavascriptInterface(
                    MarkdownBridge(
                        content,
                        colorScheme,
                        attachmentState
                    ),
                    "Bridge"
                )
                // Colour 0 is fully transparent, so whatever is behind the WebView shows through.
                webView.setBackgroundColor(0)
                webView.loadUrl("https://web.example/_android_assets/markdown/markdown.html")
                webView
            }
            9 -> {
                val lifecycle = this.first as androidx.lifecycle.w_2
                val observer = this.second as androidx.lifecycle.o_2
                val onStop = this.third as State<() -> Unit>
                p1 as F0.L_2
                val lifecycleObserver = LifecycleEventObserver { _, event -> if (event == observer) onStop.value() }
                // The observer is registered before the returned object is built from the same
                // lifecycle and observer.
                lifecycle.k().a(lifecycleObserver)
                p1.onDispose { lifecycle.lifecycle.removeObserver(lifecycleObserver) }
            }
            10 -> {
                val attachmentState = this.first as AttachmentState
                val text = this.second as B1.i_2
                val scope = this.third as cb.E_2
                val offset = p1 as Int
                // When links are not handled, no annotation lookup happens and the click is
                // reported as not consumed.
                val range = if (attachmentState.handlesLinks) {
                    text.b(
                        offset,
                        MediaType.URL.tag,
                        offset
                    ).firstOrNull()
                } else {
                    null
                }
                // Returns true only when a URL annotation covers the tapped offset and a link task
                // was launched; otherwise it returns false.
                if (range != null) {
                    cb.J_2.o(
                        scope,
                        null,
                        null,
                        OpenLinkTask(range, null),
                        3
                    )
                    true
                } else {
                    false
                }
            }
            11 -> {
                val file = this.first as File
                val mediaType = this.second as ContentType
                val fileName = this.third as String
                val part2 = p1 as FormBuilder
                // The whole file is read into memory before the part is added.
                val fileBytes = file.readBytes()
                val headersBuilder = HeadersBuilder(5)
                headersBuilder.append("Content-Type", mediaType.toString())
                headersBuilder.append("Content-Disposition", "filename=\"${fileName}\"")
                val headers = headersBuilder.build()
                part2.append("file", fileBytes, headers)
                Unit
            }
            12 -> {
                val onSettingsClick = this.first as k4.j
                val showPermissionDialog = this.second as MutableState<Boolean>
                val redirectToGooglePlay = this.third as Context
                val data = p1 as LazyListScope
                // Four entries are registered in the order settings, shareProfile, changelog,
                // feedback. Settings and changelog share onSettingsClick and differ only by the
                // variant passed (1 versus 2).
                m0.d_2.o(data, "settings", N0.t_2(SettingsCallback(onSettingsClick, 1), true, -267567087), 6)
                m0.d_2.o(data, "shareProfile", N0.t_2(ShareProfileCallback(showPermissionDialog, 3), true, -318220230), 6)
                m0.d_2.o(data, "changelog", N0.t_2(SettingsCallback(onSettingsClick, 2), true, 2022843033), 6)
                m0.d_2.o(data, "feedback", N0.t_2(ContextComposable(redirectToGooglePlay, 6), true, 68939000), 6)
                Unit
            }
            13 -> {
                val store = this.first as SnapshotStateList<NavBackStackEntry>
                val key = this.second as k4.e_2
                val factory = this.third as l4.n_2
                p1 as F0.L_2
                // The key is added to the store before the item is built from that same store.
                store.add(key)
                val item = p1.onDispose { factory.onTransitionComplete(key); store.remove(key) }
                item
            }
            14 -> {
                val context = this.first as Context
                val signedInUserId = this.second as F0.g0_2<String>
                val recentId = this.third as F0.g0_2<String>
                p1 as q0.F0_2
                // A non-blank id found in the user cache moves to recentId and clears the input.
                if (signedInUserId.value.isNotBlank() && AppDispatchers.users.containsKey(
                        signedInUserId.value
                    )) {
                    recentId.value = signedInUserId.value
                    signedInUserId.value = ""
                } else if (!AppDispatchers.users.containsKey(signedInUserId.value)) {
                    Toast.makeText(
                        context,
                        "User id not found in cache",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                Unit
            }
            15 -> {
                val scope = this.first as cb.E_2
                val decrement = this.second as MessageBody
                val key = this.third as Map.Entry<*, *>
                val increment = p1 as Boolean
                cb.J_2.o(scope, null, null, ReactionUpdate(increment, decrement, key, null), 3)
                Unit
            }
            16 -> {
                val attachment = this.first as Attachment
                val launcher = this.second as d.i_2
                val context = this.third as Context
                // The argument is only cast; the captured attachment is the one opened.
                p1 as Attachment
                val attachmentType = AttachmentDownloader.resourceCategory(attachment)
                // Images and videos open a viewer, audio does nothing, and every other category is
                // downloaded.
                when (attachmentType) {
                    "Image" -> {
                        val intent = Intent(context, ImageViewActivity::class.java)
                        // Both viewers receive the attachment under the same extra key.
                        intent.putExtra("autumnResource", attachment)
                        launcher.a(intent)
                    }

                    "Video" -> {
                        val intent = Intent(context, VideoViewActivity::class.java)
                        intent.putExtra("autumnResource", attachment)
                        launcher.a(intent)
                    }

                    "Audio" -> {
                    }

                    else -> {
                        val isSaved = AttachmentDownloader.downloadAttachment(context, attachment)
                        // If saving fails, the attachment URL is opened instead after the toast.
                        if (!isSaved) {
                            Toast.makeText(
                                context,
                                R.string.unable_to_save_image_downloading_instead,
                                Toast.LENGTH_SHORT
                            ).show()
                            ContextUtils.openUrl(
                                context,
                                AttachmentDownloader.attachmentUrl(attachment)
                            )
                        }
                    }
                }
                Unit
            }
            17 -> {
                val viewModel = this.first as MediaViewModel
                val text = this.second as B1.i_2
                val scope = this.third as cb.E_2
                val offset = p1 as Int

                // Same as kind 10 but without the handlesLinks check: any URL annotation at the
                // offset is opened.
                val range = text.b(
                    offset,
                    MediaType.URL.tag,
                    offset
                ).firstOrNull()
                if (range != null) {
                    cb.J_2.o(
                        scope,
                        null,
                        null,
                        MediaLoader(range, null),
                        3
                    )
                    true
                } else {
                    false
                }
            }
            18 -> {
                val viewModel = this.first as FieldListState
                val scope = this.second as cb.E_2
                val sheetState = this.third as ModalSheetState
                val it = p1 as Int
                // With no selected field, nothing is launched and the sheet is not synced.
                val selected = viewModel.selectedField.value ?: return Unit
                // The field update runs in the view model's scope, while the sheet sync below runs
                // in the caller's scope.
                cb.J_2.o(
                    androidx.lifecycle.S_2.g(viewModel),
                    null,
                    null,
                    FieldUpdate(it, selected, null),
                    3
                )
                cb.J_2.o(
                    scope,
                    null,
                    null,
                    FieldSync(sheetState, viewModel, null),
                    3
                )
                Unit
            }
            19 -> {
                val fs = this.first as FieldListState
                val phoneDialog = this.second as F0.g0_2<*>
                val emailDialog = this.third as F0.g0_2<*>
                val cd = p1 as LazyListScope
                val listData = fs.uiState.value
                // Null content yields zero rows rather than failing.
                val items = listData?.items ?: emptyList()
                j0.j.q(
                    cd,
                    items.size,
                    MultiLambda(fs, 7),
                    N0.t_2(FieldRowContent(fs, phoneDialog, emailDialog, 0), true, -1646801587),
                    4
                )
                Unit
            }
            20 -> {
                val colorStops = this.first as List<*>
                val colors = this.second as ColorScheme
                val containerColorHolder = this.third as ColorSchemeHolder
                val cxt = p1 as DrawScope
                // Packs 999 as both the x and y corner radius. Any shape up to 1998 px tall
                // therefore gets fully rounded ends.
                val cornerRadius =
                    (java.lang.Float.floatToRawIntBits(999.0f).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(999.0f).toLong() and 0xffffffffL)
                cxt.drawRoundRect(
                    GradientBrushes.createBrush(
                        colorStops,
                        java.lang.Float.intBitsToFloat((cxt.size.packedValue shr 32).toInt())
                    ),
                    cornerRadius = CornerRadius(cornerRadius)
                )
                // The background is drawn after the gradient, on top of it.
                BackgroundDrawer.drawBackground(cxt, colors.surfaceContainerLow, containerColorHolder)
                Unit
            }
            else -> {
                // Any kind outside 0 to 20 lands here, so kind 21 and above all behave this way.
                val onImageClick = this.first as () -> Unit
                val scope = this.second as cb.E_2
                val actionState = this.third as ActionState
                val itemPos = p1 as ItemData
                onImageClick.invoke()
                // The image click callback runs before the action loader is launched.
                cb.J_2.o(scope, null, null, ActionLoader(actionState, itemPos, null), 3)
                Unit
            }
        }
    }
}
