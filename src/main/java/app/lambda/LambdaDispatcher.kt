/*
 * Combines many unrelated one-argument callbacks into a single function class, picking the
 * behaviour from an integer kind fixed at construction. Each constructor stores the captured
 * values in three untyped slots, and invoke casts them back according to kind before using its
 * argument. Kinds 0 to 20 each have their own branch, and any other kind falls through to a
 * default that runs a click callback and then launches a loader. The branches cover
 * scroll-collapse animation, sheet and drawer handling, clipped drawing, anchored placement, a
 * markdown WebView, lifecycle and dialog effects, link taps, form uploads, list building and
 * slider drawing. A kind must match the slot layout its constructor wrote, or the casts in invoke
 * fail.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.lambda

import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import androidx.compose.material3.DrawerState
import androidx.compose.material3.TopAppBarState
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.core.util.Pair
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SliderState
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
import app.chat.model.User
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
import android.webkit.WebSettings
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.compose.DialogNavigator
import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class LambdaDispatcher : (Any?) -> Any? {

    /**
     * Chooses the branch of invoke and therefore how first, second and third are cast; it never
     * changes after construction.
     */
    @JvmField
    val kind: Int

    /**
     * The three slots are typed Any? so every branch can share them, and each branch casts them
     * back itself. Storing values for one kind and setting another kind makes the casts in invoke
     * throw ClassCastException.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(
        unusedState: MutableState<*>,
        navController: NavController,
        unusedOtherState: MutableState<*>,
        shareDialogState: MutableState<*>,
        context: Context,
    ) {
        // Only navController, shareDialogState and context are kept; the two other states are
        // accepted and dropped, and the kind is fixed to 12, the settings-list branch.
        this.kind = 12
        this.first = navController
        this.second = shareDialogState
        this.third = context
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        // The general constructor used by every kind except 0 and 12; the caller must supply slots
        // in the order the chosen branch casts them.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Argument order does not match field order. The controller goes into third and velocity
     * into second, which is the layout kind 0 reads.
     */
    constructor(dragOffset: Ref.FloatRef, controller: TopAppBarState, velocity: Ref.FloatRef) {
        this.kind = 0
        this.first = dragOffset
        this.third = controller
        this.second = velocity
    }

    /**
     * The argument's type and the return value depend on kind: most branches return Unit, 4
     * returns a ScopeResult, 8 a WebView, 10 and 17 a Boolean telling whether a link was handled,
     * and 5, 9 and 13 return what onDispose gives back.
     */
    override fun invoke(p1: Any?): Any? {
        val n = this.kind
        return when (n) {
            0 -> {
                // Applies each decay frame to the offset and stops once the delta is no longer consumed
                val dragOffset = this.first as Ref.FloatRef
                val controller = this.third as TopAppBarState
                val velocity = this.second as Ref.FloatRef
                val dragScope = p1 as AnimationScope<*, *>

                // dragOffset holds the value from the previous frame, so diff is only this frame's
                // step; for example, a previous value of 100 and a current value of 112 give a
                // diff of 12.
                val diff = (dragScope.value as Number).toFloat() - dragOffset.element
                val prevOffset = controller.heightOffset
                controller.heightOffset = prevOffset + diff
                val clampedGain = controller.heightOffset - prevOffset
                dragOffset.element = (dragScope.value as Number).toFloat()
                // The latest velocity is kept in the shared ref, so the caller can read it after
                // the animation ends or is cancelled.
                velocity.element = (dragScope.velocity as Number).toFloat()
                // clampedGain is how far, and which way, the controller really moved. For example, a
                // diff of 10 with the offset clamped after 4 leaves 6 unconsumed, which is over 0.5,
                // so the drag scope is stopped. A fully consumed delta, up or down, leaves 0 and
                // continues.
                if (Math.abs(diff - clampedGain) > 0.5f) dragScope.cancelAnimation()
                Unit
            }
            1 -> {
                val scope = this.first as CoroutineScope
                val modalState = this.second as ModalSheetState
                val onHidden = this.third as () -> Unit
                val it = p1 as Float
                // Runs the drag effect with the sheet state and the float argument in the given
                // scope. invokeOnCompletion fires once the job finishes, whether it completes, is
                // cancelled or fails, so SheetHiddenCallback always gets a chance to run onHidden.
                val job = CoroutineLauncher.launch(scope, null, null, LaunchedDragEffect(modalState, it, null), 3)
                job.invokeOnCompletion(SheetHiddenCallback(modalState, onHidden, 0))
                Unit
            }

            2 -> {
                val messageId = this.first as String
                val drawerState = this.second as DrawerState
                val callbackScope = this.third as CoroutineScope
                val semantics = p1 as SemanticsPropertyReceiver
                // The pane title is set on every call, but a Dismiss action is added only while
                // the drawer is open, so a closed drawer exposes no dismiss action to
                // accessibility services.
                semantics.paneTitle = messageId
                if (drawerState.isOpen) {
                    val action = SemanticsAction(drawerState, callbackScope)
                    val key = SemanticsActions.Dismiss
                    (semantics as SemanticsConfiguration).set(key, AccessibilityAction(null, action))
                }
                Unit
            }
            3 -> {
                val bubbleSize = this.first as () -> Size
                val padding = this.second as PaddingValues
                val alignment = this.third as Alignment.Horizontal
                val contentScope = p1 as ContentDrawScope
                // Size packs width in the high 32 bits and height in the low 32 bits of one Long,
                // so shifting right by 32 recovers the width as float bits.
                val arrowSize = bubbleSize.invoke().packedValue
                val arrowW = java
                    .lang
                    .Float
                    .intBitsToFloat((arrowSize shr 32).toInt())
                var x: Float
                var y: Float

                // A zero or negative width means nothing is cut out, and the content is drawn
                // unclipped.
                if (arrowW > 0f) {
                    // 4dp is turned into pixels with the draw scope's density, for example 8px at
                    // density 2, and widens the cut on both sides of the bubble.
                    val cornerInset = with(contentScope) { 4.dp.toPx() }
                    val maxConstraints = contentScope
                    val startPadding =
                        with(contentScope) { padding.calculateLeftPadding(layoutDirection).toPx() }
                    val endPadding =
                        with(contentScope) { padding.calculateRightPadding(layoutDirection).toPx() }
                    val availWidth =
                        java.lang.Float.intBitsToFloat((maxConstraints.size.packedValue shr 32).toInt()) -
                            startPadding - endPadding
                    // alignment.align places the bubble inside the width left after padding. For
                    // example, a width of 20 in 200 available, centred, gives 90, plus a start
                    // padding of 0, so startX is 90.
                    val startX =
                        startPadding +
                            alignment.align(
                                arrowW.roundToInt(),
                                availWidth.roundToInt(),
                                contentScope.layoutDirection
                            )
                    val centerX = startX + arrowW / 2f
                    val halfArrowW = arrowW / 2f
                    // Continuing the example with an inset of 4, centerX is 100 and half the width
                    // is 10, so x is 86 and y is 114. x is clamped to at least 0 and y to at most
                    // the content width, so the band stays inside the canvas.
                    x = (centerX - halfArrowW - cornerInset).coerceAtLeast(0f)
                    y = (centerX + halfArrowW + cornerInset)
                        .coerceAtMost(
                            java.lang.Float.intBitsToFloat((maxConstraints.size.packedValue shr 32).toInt())
                        )
                    // The low 32 bits of the packed size hold the height.
                    val h =
                        java.lang.Float.intBitsToFloat((arrowSize and 4294967295L).toInt())
                    // The band is centred on y = 0, the top edge of the content, so with a height
                    // of 8 it spans -4 to 4 and only its lower half overlaps the content.
                    val top = -h / 2f
                    val bottom = h / 2f
                    // The band is cut out of the content (ClipOp 0 is Difference); clipRect restores
                    // the canvas even if drawing the content throws.
                    contentScope.clipRect(x, top, y, bottom, ClipOp.Difference) {
                        contentScope.drawContent()
                    }
                } else {
                    contentScope.drawContent()
                }
                Unit
            }
            4 -> {
                val density = this.first as Density
                val block = this.second as (Any?) -> Unit
                val secondBlock = this.third as (Any?) -> Unit
                val holder = p1 as ScopeHolder
                // Builds and returns the result object from the holder argument, the density and
                // the two stored blocks.
                ScopeResult(holder, density, block, secondBlock)
            }
            5 -> {
                val lifecycle = this.first as LifecycleOwner
                val onEvent = this.second as (Any?) -> Unit
                val onDisposed = this.third as () -> Unit
                p1 as DisposableEffectScope
                // Every lifecycle event is forwarded to onEvent, with no filtering.
                val observer = LifecycleEventObserver { _, event -> onEvent(event) }
                lifecycle.lifecycle.addObserver(observer)
                // Disposal first detaches the observer and then runs onDisposed, so onEvent
                // receives no events once onDisposed has run.
                p1.onDispose { lifecycle.lifecycle.removeObserver(observer); onDisposed() }
            }
            6 -> {
                val measureScope = this.first as MeasureScope
                val node = this.second as DraggableAnchorsNode<Any?>
                val placeable = this.third as Placeable
                val placementScope = p1 as Placeable.PlacementScope
                // During a lookahead pass the content is placed at the position of the target
                // anchor, so lookahead layout sees where it will settle; otherwise it uses the
                // state's current offset.
                val currentValue = if (measureScope.isLookingAhead) {
                    val pos = node.state.targetValue
                    node.state.anchors.positionOf(pos)
                } else {
                    node.state.requireOffset()
                }

                val offset = node.orientation
                // Only the axis that matches the orientation moves. For example, a vertical offset
                // of 37.6 places the content at (0, 38) after rounding.
                val tx = if (offset == Orientation.Horizontal) currentValue else 0f
                val ty = if (offset == Orientation.Vertical) currentValue else 0f
                // Place the content shifted along the orientation by the current offset
                // The motion frame of reference holds only for this one placement call.
                placementScope.withMotionFrameOfReferencePlacement { placeable.place(tx.roundToInt(), ty.roundToInt()) }
                return Unit
            }
            7 -> {
                val measureScope = this.first as MeasureScope
                val node = this.second as DraggableAnchorsNodeV2<Any?>
                val it = this.third as Placeable
                val placementScope = p1 as Placeable.PlacementScope
                // Same choice as kind 6: the target anchor's position during lookahead, and the
                // live offset otherwise.
                val offset =
                    if (measureScope.isLookingAhead) {
                        node.state.anchors.positionOf(node.state.targetValue)
                    } else {
                        node.state.requireOffset()
                    }
                // Horizontal offsets are mirrored in right-to-left layouts
                val sign =
                    if (node.requireLayoutDirection() == LayoutDirection.Rtl &&
                        node.orientation == Orientation.Horizontal
                    ) {
                        -1f
                    } else {
                        1f
                    }
                // For example, a horizontal offset of 50 in a right-to-left layout gives tx = -50,
                // while vertical offsets are never flipped.
                val tx = if (node.orientation == Orientation.Horizontal) sign * offset else 0f
                val ty = if (node.orientation == Orientation.Vertical) offset else 0f
                placementScope.withMotionFrameOfReferencePlacement { it.place(tx.roundToInt(), ty.roundToInt()) }
                return Unit
            }
            8 -> {
                val colorScheme = this.first as ColorScheme
                val content = this.second as String
                val attachmentState = this.third as AttachmentState
                val ctx = p1 as Context
                // A new WebView is created on every call, so each invocation returns a separately
                // configured view.
                val webView = WebView(ctx)
                val pathHandlers = ArrayList<Pair<String, WebViewAssetLoader.PathHandler>>()
                val authority = Uri.parse("https://web.example").host!!
                // Local assets and resources are served under the page's own host
                pathHandlers.add(Pair("/_android_assets/", WebViewAssetLoader.AssetsPathHandler(ctx)))
                pathHandlers.add(Pair("/_android_res/", WebViewAssetLoader.ResourcesPathHandler(ctx)))
                // The asset loader accepts only the host parsed from the page URL, so the two path
                // prefixes resolve only for requests to that same host; the loader is then handed
                // to the WebViewClient.
                val assetRules = WebViewAssetLoader.Builder().setDomain(authority)
                for (handler in pathHandlers) assetRules.addPathHandler(handler.first, handler.second)
                val assetLoader = assetRules.build()
                webView.webChromeClient = MarkdownChromeClient(0)
                webView.webViewClient = MarkdownWebViewClient(assetLoader, ctx, colorScheme, 0)
                val settings = webView.settings
                // JavaScript has to be on so the page can call the object registered below under
                // the name Bridge, which carries the markdown text, colours and attachment state.
                settings.javaScriptEnabled = true
                settings.setSupportZoom(false)
                settings.setSupportMultipleWindows(false)
                webView.setVerticalScrollBarEnabled(false)
                webView.setHorizontalScrollBarEnabled(false)
                // LOAD_NO_CACHE makes the view skip its HTTP cache when it loads.
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                webView.addJavascriptInterface(
                    MarkdownBridge(
                        content,
                        colorScheme,
                        attachmentState
                    ),
                    "Bridge"
                )
                // A transparent background lets whatever is drawn behind the WebView show through
                // the page.
                webView.setBackgroundColor(Color.TRANSPARENT)
                // The URL uses the loader's host and the assets prefix, so when the loader serves
                // it, it resolves to markdown/markdown.html in the app's assets.
                webView.loadUrl("https://web.example/_android_assets/markdown/markdown.html")
                webView
            }
            9 -> {
                val lifecycle = this.first as LifecycleOwner
                val stopEvent = this.second as Lifecycle.Event
                val onStop = this.third as State<() -> Unit>
                p1 as DisposableEffectScope
                // Only the one configured event triggers the callback. onStop.value is read when
                // the event arrives, so the newest lambda held in the State runs rather than the
                // one present when the observer was registered.
                val lifecycleObserver = LifecycleEventObserver { _, event -> if (event == stopEvent) onStop.value() }
                lifecycle.lifecycle.addObserver(lifecycleObserver)
                // Disposal removes the observer, so the callback stops firing once the effect
                // leaves composition.
                p1.onDispose { lifecycle.lifecycle.removeObserver(lifecycleObserver) }
            }
            10 -> {
                val attachmentState = this.first as AttachmentState
                val text = this.second as AnnotatedString
                val scope = this.third as CoroutineScope
                val offset = p1 as Int
                // Links are looked up only when the attachment state handles them; otherwise the
                // tap is reported as unhandled. A query whose start and end are both the tapped
                // offset returns the URL annotations covering that character, and the first one is
                // used.
                val range = if (attachmentState.handlesLinks) {
                    text.getStringAnnotations(
                        MediaType.URL.tag,
                        offset,
                        offset
                    ).firstOrNull()
                } else {
                    null
                }
                if (range != null) {
                    CoroutineLauncher.launch(
                        scope,
                        null,
                        null,
                        OpenLinkTask(range, null),
                        3
                    )
                    // Returning true tells the caller the tap was consumed by opening the link;
                    // false leaves it to other handlers.
                    true
                } else {
                    false
                }
            }
            11 -> {
                val file = this.first as File
                val mediaType = this.second as ContentType
                val fileName = this.third as String
                val form = p1 as FormBuilder
                // The whole file is read into memory before the form part is built.
                val fileBytes = file.readBytes()
                val headersBuilder = HeadersBuilder(5)
                headersBuilder.append("Content-Type", mediaType.toString())
                // With a file name of a.png the header value becomes filename="a.png", sent along
                // with the content type of the given media type.
                headersBuilder.append("Content-Disposition", "filename=\"${fileName}\"")
                val headers = headersBuilder.build()
                // The bytes are added under the form field name "file" with the two headers built
                // above.
                form.append("file", fileBytes, headers)
                Unit
            }
            12 -> {
                val navController = this.first as NavController
                val shareDialogState = this.second as MutableState<Boolean>
                val context = this.third as Context
                val listScope = p1 as LazyListScope
                // Four entries are registered in the order settings, shareProfile, changelog,
                // feedback. Settings and changelog share navController and differ only by the
                // variant passed (1 versus 2).
                m0.d_2.o(listScope, "settings", N0.t_2(SettingsCallback(navController, 1), true, -267567087), 6)
                m0.d_2.o(listScope, "shareProfile", N0.t_2(ShareProfileCallback(shareDialogState, 3), true, -318220230), 6)
                m0.d_2.o(listScope, "changelog", N0.t_2(SettingsCallback(navController, 2), true, 2022843033), 6)
                m0.d_2.o(listScope, "feedback", N0.t_2(FeedbackRow(context, 6), true, 68939000), 6)
                Unit
            }
            13 -> {
                val store = this.first as SnapshotStateList<NavBackStackEntry>
                val key = this.second as NavBackStackEntry
                val dialogNavigator = this.third as DialogNavigator
                p1 as DisposableEffectScope
                // The entry is added when the effect starts. On disposal the navigator is told the
                // transition is complete before the entry is removed from the list.
                store.add(key)
                p1.onDispose { dialogNavigator.onTransitionComplete(key); store.remove(key) }
            }
            14 -> {
                val context = this.first as Context
                val userIdInput = this.second as MutableState<String>
                val recentId = this.third as MutableState<String>
                p1 as KeyboardActionScope
                // A nonblank id that is a key in the user cache becomes the recent id and the
                // input is cleared. Any id that is not a cache key leaves both states unchanged
                // and shows a short toast.
                if (userIdInput.value.isNotBlank() && AppDispatchers.users.containsKey(
                        userIdInput.value
                    )) {
                    recentId.value = userIdInput.value
                    userIdInput.value = ""
                } else if (!AppDispatchers.users.containsKey(userIdInput.value)) {
                    Toast.makeText(
                        context,
                        "User id not found in cache",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                Unit
            }
            15 -> {
                val scope = this.first as CoroutineScope
                val message = this.second as MessageBody
                val key = this.third as Map.Entry<*, *>
                val increment = p1 as Boolean
                // The Boolean argument is passed to ReactionUpdate along with the message and the
                // stored map entry, and the update runs in the given scope.
                CoroutineLauncher.launch(scope, null, null, ReactionUpdate(increment, message, key, null), 3)
                Unit
            }
            16 -> {
                val attachment = this.first as Attachment
                val launcher = this.second as ActivityResultLauncher<Intent>
                val context = this.third as Context
                // The argument is only cast; the stored attachment drives every step below.
                p1 as Attachment
                // The resource category string selects the path: Image and Video open their viewer
                // activity through the launcher with the attachment as the "autumnResource" extra,
                // Audio does nothing, and any other category is downloaded.
                val attachmentType = AttachmentDownloader.resourceCategory(attachment)
                when (attachmentType) {
                    "Image" -> {
                        val intent = Intent(context, ImageViewActivity::class.java)
                        intent.putExtra("autumnResource", attachment)
                        launcher.launch(intent)
                    }

                    "Video" -> {
                        val intent = Intent(context, VideoViewActivity::class.java)
                        intent.putExtra("autumnResource", attachment)
                        launcher.launch(intent)
                    }

                    "Audio" -> {
                    }

                    else -> {
                        // If downloadAttachment returns false, the user gets a toast and the
                        // attachment's URL is opened instead.
                        val isSaved = AttachmentDownloader.downloadAttachment(context, attachment)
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
                val text = this.second as AnnotatedString
                val scope = this.third as CoroutineScope
                val offset = p1 as Int

                // Unlike kind 10 there is no handlesLinks check, so any URL annotation at the
                // tapped offset is handled by launching MediaLoader, and the result follows the
                // same true or false rule.
                val range = text.getStringAnnotations(
                    MediaType.URL.tag,
                    offset,
                    offset
                ).firstOrNull()
                if (range != null) {
                    CoroutineLauncher.launch(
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
                val scope = this.second as CoroutineScope
                val sheetState = this.third as ModalSheetState
                val it = p1 as Int
                // With no field selected the call returns at once and launches nothing.
                val selected = viewModel.selectedField.value ?: return Unit
                // The field update runs in the view model's scope, while the sync with the sheet
                // runs in the caller's scope; the two are launched back to back with no ordering
                // between them.
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    FieldUpdate(it, selected, null),
                    3
                )
                CoroutineLauncher.launch(
                    scope,
                    null,
                    null,
                    FieldSync(sheetState, viewModel, null),
                    3
                )
                Unit
            }
            19 -> {
                val fieldList = this.first as FieldListState
                val phoneDialog = this.second as MutableState<*>
                val emailDialog = this.third as MutableState<*>
                val listScope = p1 as LazyListScope
                val listData = fieldList.uiState.value
                // A null UI state counts as an empty list, so a count of 0 is passed.
                val items = listData?.items ?: emptyList()
                j0.j.q(
                    listScope,
                    items.size,
                    MultiLambda(fieldList, 7),
                    N0.t_2(FieldRowContent(fieldList, phoneDialog, emailDialog, 0), true, -1646801587),
                    4
                )
                Unit
            }
            20 -> {
                val colorStops = this.first as List<*>
                val colors = this.second as ColorScheme
                val sliderState = this.third as SliderState
                val drawScope = p1 as DrawScope
                // CornerRadius packs x in the high 32 bits and y in the low 32 bits, so this Long
                // holds 999 on both axes.
                val cornerRadius =
                    (java.lang.Float.floatToRawIntBits(999.0f).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(999.0f).toLong() and 0xffffffffL)
                // The gradient brush gets the colour stops and the draw area's width, taken from
                // the high half of the packed size.
                drawScope.drawRoundRect(
                    GradientBrushes.createBrush(
                        colorStops,
                        java.lang.Float.intBitsToFloat((drawScope.size.packedValue shr 32).toInt())
                    ),
                    cornerRadius = CornerRadius(cornerRadius)
                )
                // The background drawer runs after the gradient, using the scheme's
                // surfaceContainerLow colour and the slider state, so anything it draws lands on
                // top of the gradient.
                BackgroundDrawer.drawBackground(drawScope, colors.surfaceContainerLow, sliderState)
                Unit
            }
            else -> {
                // Any kind outside 0 to 20 lands here. The click callback runs first, then
                // ActionLoader is launched with the stored user and the clicked item.
                val onImageClick = this.first as () -> Unit
                val scope = this.second as CoroutineScope
                val actionState = this.third as User
                val item = p1 as ItemData
                onImageClick.invoke()
                CoroutineLauncher.launch(scope, null, null, ActionLoader(actionState, item, null), 3)
                Unit
            }
        }
    }
}
