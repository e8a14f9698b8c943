/*
 * Builds the session screen. A saved loading flag shrinks the content and lets back cancel
 * loading. The same flag hides the keyboard once loading starts. The screen is then composed
 * inside the app theme, with colours and dark mode taken from the settings. A second overload
 * reads the route from an existing nav controller and shows that route online, with a retry that
 * navigates back to it. The SessionScreen object forwards explicit-composer calls to the
 * composable.
 */
package app.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.compose.rememberNavController
import app.model.schema.SessionInfo
import androidx.activity.compose.BackHandler
import app.ui.theme.AppTheme
import config.ColourFiles
import config.SettingsStore
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import theme.ThemeSpec

val fadeSpec400: TweenSpec<Float> = tween(400, easing = FastOutSlowInEasing)

@Composable
fun showSessionScreen(
    theme: ThemeSpec,
    startRoute: String?,
    online: Boolean,
    sessionInfo: SessionInfo?,
    busy: Boolean,
    networkError: Boolean,
    onDismiss: (() -> Unit)?,
    onSecondAction: (() -> Unit)?,
    onCancel: (() -> Unit)?,
    onRetryConnection: () -> Unit,
    onResult: ((String?) -> Unit)?
) {
    // The loading flag is saved across recreation. It drives both scale animations, the back
    // handler and the keyboard hide.
    val loading = rememberSaveable { mutableStateOf(false) }
    val pendingValue = rememberSaveable { mutableStateOf<String?>(null) }
    // While loading, content animates from 1.0 down to 0.8 scale over 300 ms. It returns to 1.0
    // when loading clears.
    val targetScale = if (loading.value) 0.8f else 1.0f
    val scale: androidx.compose.runtime.State<Float> = animateFloatAsState(
        targetScale,
        animationSpec = tween(300, easing = LinearOutSlowInEasing)
    )
    val secondaryScale: androidx.compose.runtime.State<Float> = animateFloatAsState(
        targetScale,
        animationSpec = tween(300, easing = LinearOutSlowInEasing)
    )
    // The back handler is enabled only while loading. A back press then clears loading instead of
    // leaving the screen.
    BackHandler(loading.value) { loading.value = false }
    val callback = LocalSoftwareKeyboardController.current
    // The effect restarts on each change of loading. The keyboard is hidden only when loading has
    // just turned true.
    LaunchedEffect(loading.value) { CallbackInvoker(callback, loading).invoke() }
    val navController = rememberNavController()
    AppTheme(
        darkTheme = SettingsStore.darkTheme(),
        dynamicColors = SettingsStore.dynamicColors(),
        appColors = ColourFiles.current().colors,
        content = ScreenContent(
            loading, scale, secondaryScale, busy, sessionInfo, networkError, navController, startRoute, online,
            onRetryConnection, onResult, theme, pendingValue, onSecondAction, onCancel, onDismiss
        )
    )
}

val scaleSpec400: TweenSpec<Float> = tween(400, easing = FastOutSlowInEasing)
val slideSpec400: TweenSpec<Float> = tween(400, easing = FastOutSlowInEasing)
private val exitSpec400: TweenSpec<Float> = tween(400, easing = FastOutSlowInEasing)
val fadeSpec350: TweenSpec<Float> = tween(350, easing = FastOutSlowInEasing)
val slideSpec350: TweenSpec<Float> = tween(350, easing = FastOutSlowInEasing)

/**
 * The root screen for a caller that holds a nav controller and the API client, composed with [composer]: it shows
 * the route the controller is on, online, with a retry that goes back to that route.
 */
fun showSessionScreen(nav: androidx.navigation.NavController, api: app.network.ApiClient, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.lambda.PathUtils.compose(composer, changed) {
        val route = nav.currentDestination?.route
        // The route is read when this content composes. If there is no current destination, the
        // route is null and the retry does nothing.
        showSessionScreen(ThemeSpec(), route, true, null, false, false, null, null, null, { route?.let(nav::navigate) }, null)
    }

/**
 * The session screen's holder as its callers name it: [fadeSpec], the fade the screens share, and
 * [showSessionScreen] composed with an explicit composer, for Java callers (ComposeContentLambda).
 */
object SessionScreen {
    val fadeSpec: TweenSpec<Float> get() = fadeSpec400

    @JvmStatic
    fun showSessionScreen(
        theme: ThemeSpec, startRoute: String?, online: Boolean, sessionInfo: SessionInfo?, busy: Boolean,
        networkError: Boolean, onDismiss: (() -> Unit)?, onSecondAction: (() -> Unit)?, onCancel: (() -> Unit)?,
        onRetryConnection: () -> Unit, onResult: ((String?) -> Unit)?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = app.lambda.PathUtils.compose(composer, changed) {
        app.ui.showSessionScreen(
            theme, startRoute, online, sessionInfo, busy, networkError, onDismiss, onSecondAction, onCancel,
            onRetryConnection, onResult,
        )
    }
}
