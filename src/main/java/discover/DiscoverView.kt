/*
 * Shows a web view themed from the current Material colors with a loading spinner over it, and
 * builds a saveable navigation controller that reports to Sentry. DiscoverPlaceholder turns the
 * color scheme into a ThemeVariables table and passes it to a DiscoverWebView hosted through
 * AndroidView. It then cross-fades from a progress spinner to that view once the view's callback
 * clears the loading flag. rememberSentryNavController creates or restores a NavHostController
 * through navHostController, which is used on both paths. It attaches a Sentry destination
 * listener only while the hosting lifecycle is resumed.
 */
package discover

import android.os.Bundle
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import io.sentry.android.navigation.SentryNavigationListener
import theme.ThemeVariables
import util.toHex
import util.toRgb

/**
 * Declared on ColumnScope so the content can use Modifier.weight and fill whatever height the
 * parent Column leaves over.
 */
@Composable
fun ColumnScope.DiscoverPlaceholder() {
    // Only the callback given to DiscoverWebView sets this to false. Because it is kept with
    // remember rather than rememberSaveable, it starts true again whenever this composable enters
    // composition.
    var isLoading by remember { mutableStateOf(true) }
    // Animates from 1 to 0 once loading ends. The spinner uses this value as its alpha and the web
    // view uses 1 minus it, so at 0.25 the spinner is a quarter visible and the web view three
    // quarters.
    val opacity by animateFloatAsState(if (isLoading) 1.0f else 0f, label = "discoverViewPlaceholderAlpha")
    val colors = MaterialTheme.colorScheme
    // The table is rebuilt on every recomposition, with each name paired with a name-rgb entry for
    // the same color. Several names share one scheme color, for example surface for block,
    // message-box and the secondary and tertiary backgrounds. Mention and hover use primary at 10%
    // alpha.
    val themeVariables = ThemeVariables(mapOf<String, String>(
        "accent" to colors.primary.toHex(),
        "accent-rgb" to colors.primary.toRgb(),
        "background" to colors.background.toHex(),
        "background-rgb" to colors.background.toRgb(),
        "foreground" to colors.onBackground.toHex(),
        "foreground-rgb" to colors.onBackground.toRgb(),
        "block" to colors.surface.toHex(),
        "block-rgb" to colors.surface.toRgb(),
        "message-box" to colors.surface.toHex(),
        "message-box-rgb" to colors.surface.toRgb(),
        "mention" to colors.primary.copy(alpha = 0.1f).toHex(),
        "mention-rgb" to colors.primary.copy(alpha = 0.1f).toRgb(),
        "success" to colors.primary.toHex(),
        "success-rgb" to colors.primary.toRgb(),
        "warning" to colors.secondary.toHex(),
        "warning-rgb" to colors.secondary.toRgb(),
        "error" to colors.error.toHex(),
        "error-rgb" to colors.error.toRgb(),
        "hover" to colors.primary.copy(alpha = 0.1f).toHex(),
        "hover-rgb" to colors.primary.copy(alpha = 0.1f).toRgb(),
        "scrollbar-thumb" to colors.primary.toHex(),
        "scrollbar-thumb-rgb" to colors.primary.toRgb(),
        "scrollbar-track" to colors.background.toHex(),
        "scrollbar-track-rgb" to colors.background.toRgb(),
        "primary-background" to colors.background.toHex(),
        "primary-background-rgb" to colors.background.toRgb(),
        "primary-header" to colors.background.toHex(),
        "primary-header-rgb" to colors.background.toRgb(),
        "secondary-background" to colors.surface.toHex(),
        "secondary-background-rgb" to colors.surface.toRgb(),
        "secondary-foreground" to colors.onSurface.toHex(),
        "secondary-foreground-rgb" to colors.onSurface.toRgb(),
        "secondary-header" to colors.surface.toHex(),
        "secondary-header-rgb" to colors.surface.toRgb(),
        "tertiary-background" to colors.surface.toHex(),
        "tertiary-background-rgb" to colors.surface.toRgb(),
        "tertiary-foreground" to colors.onSurface.toHex(),
        "tertiary-foreground-rgb" to colors.onSurface.toRgb(),
        "accent-contrast" to colors.onPrimary.toHex(),
        "accent-contrast-rgb" to colors.onPrimary.toRgb(),
        "background-contrast" to colors.onBackground.toHex(),
        "background-contrast-rgb" to colors.onBackground.toRgb(),
        "foreground-contrast" to colors.inverseOnSurface.toHex(),
        "foreground-contrast-rgb" to colors.inverseOnSurface.toRgb(),
        "block-contrast" to colors.onSurface.toHex(),
        "block-contrast-rgb" to colors.onSurface.toRgb(),
        "message-box-contrast" to colors.onSurface.toHex(),
        "message-box-contrast-rgb" to colors.onSurface.toRgb(),
        "mention-contrast" to colors.onPrimary.toHex(),
        "mention-contrast-rgb" to colors.onPrimary.toRgb(),
        "success-contrast" to colors.onPrimary.toHex(),
        "success-contrast-rgb" to colors.onPrimary.toRgb(),
        "warning-contrast" to colors.onSecondary.toHex(),
        "warning-contrast-rgb" to colors.onSecondary.toRgb(),
        "error-contrast" to colors.onError.toHex(),
        "error-contrast-rgb" to colors.onError.toRgb(),
        "primary-background-contrast" to colors.onBackground.toHex(),
        "primary-background-contrast-rgb" to colors.onBackground.toRgb(),
        "primary-header-contrast" to colors.onBackground.toHex(),
        "primary-header-contrast-rgb" to colors.onBackground.toRgb(),
        "secondary-background-contrast" to colors.onSurface.toHex(),
        "secondary-background-contrast-rgb" to colors.onSurface.toRgb(),
        "secondary-foreground-contrast" to colors.inverseOnSurface.toHex(),
        "secondary-foreground-contrast-rgb" to colors.inverseOnSurface.toRgb(),
        "secondary-header-contrast" to colors.onSurface.toHex(),
        "secondary-header-contrast-rgb" to colors.onSurface.toRgb(),
        "tertiary-background-contrast" to colors.onSurface.toHex(),
        "tertiary-background-contrast-rgb" to colors.onSurface.toRgb(),
        "tertiary-foreground-contrast" to colors.inverseOnSurface.toHex(),
        "tertiary-foreground-contrast-rgb" to colors.inverseOnSurface.toRgb(),
    ))
    // The weight makes the box take the remaining column height, and centering places the 48dp
    // spinner in the middle of the area the web view fills.
    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
        // The web view fades in while the progress indicator fades out
        AndroidView(
            factory = { context ->
                DiscoverWebView(context, themeVariables) { isLoading = false }
            },
            modifier = Modifier.fillMaxSize().alpha(1f - opacity),
            update = { }
        )
        // Drawn after the AndroidView, so it sits on top of it in the Box while both are visible.
        CircularProgressIndicator(modifier = Modifier.size(48.dp).alpha(opacity))
    }
}

/**
 * Keeps the passed navigators across recompositions and saved-state restores, and ties the Sentry
 * listener to the hosting lifecycle.
 */
@Composable
fun rememberSentryNavController(navigators: Array<Navigator<*>>): NavHostController {
    val context = LocalContext.current
    // The spread navigators are the remember keys, so a different array yields a new controller.
    // On restore, the saved Bundle is applied to a fresh controller that already has the
    // composable and dialog navigators.
    val navController: NavHostController = rememberSaveable(
        *navigators,
        saver = Saver<NavHostController, Bundle>(
            save = { it.saveState() },
            restore = { navHostController(context).apply { restoreState(it) } }
        )
    ) {
        navHostController(context)
    }
    // This runs on every recomposition, after both creation and restore, so the caller's
    // navigators are registered alongside the two added by navHostController.
    navigators.forEach { navigator -> navController.navigatorProvider.addNavigator(navigator) }
    // Both flags are always true. Because the remember below has no keys, they are read only once,
    // when the listener is built.
    val enableBreadcrumbs by rememberUpdatedState(true)
    val enableTracing by rememberUpdatedState(true)
    // Sentry's navigation listener records destination changes as breadcrumbs and traces, using
    // the two flags above.
    val navListener = remember { SentryNavigationListener(enableBreadcrumbs, enableTracing) }
    // The listener is built once, so the one added on resume is the one removed on pause and
    // dispose; the effect reads it through this holder.
    val currentListener = rememberUpdatedState(navListener)
    // The effect is keyed on this lifecycle and the controller, so if either changes, the old
    // listener and observer are removed before new ones are added.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Reports destination changes to Sentry while the lifecycle is resumed
    DisposableEffect(lifecycle, navController) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // A newly added destination listener is called at once with the current
                // destination if the back stack is not empty, so each resume reports where the
                // user is.
                Lifecycle.Event.ON_RESUME -> navController.addOnDestinationChangedListener(currentListener.value)
                Lifecycle.Event.ON_PAUSE -> navController.removeOnDestinationChangedListener(currentListener.value)
                else -> {}
            }
        }
        // A newly added observer receives the events up to the current state, so if the owner is
        // already resumed, ON_RESUME arrives immediately and the listener is attached.
        lifecycle.addObserver(observer)
        onDispose {
            // Needed because leaving composition while resumed sends no ON_PAUSE to this observer,
            // which would otherwise leave the listener on the controller.
            navController.removeOnDestinationChangedListener(currentListener.value)
            lifecycle.removeObserver(observer)
        }
    }
    return navController
}

/** A controller with the destinations NavHost draws: composables and dialogs (graphs it has already). */
private fun navHostController(context: android.content.Context) = NavHostController(context).apply {
    // Adding both navigators here lets the creation path and the restore path in rememberSaveable
    // start from the same set before the caller's navigators are added.
    navigatorProvider.addNavigator(ComposeNavigator())
    navigatorProvider.addNavigator(DialogNavigator())
}
