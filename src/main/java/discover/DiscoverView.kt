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

@Composable
fun ColumnScope.DiscoverPlaceholder() {
    // Starts true and is set false only by the callback handed to DiscoverWebView; nothing sets it
    // back.
    var isLoading by remember { mutableStateOf(true) }
    // The value animates from 1 to 0 once loading ends; the indicator uses it directly and the web
    // view uses 1 minus it, so at 0.25 the web view is at 0.75.
    val opacity by animateFloatAsState(if (isLoading) 1.0f else 0f, label = "discoverViewPlaceholderAlpha")
    val themeColors = MaterialTheme.colorScheme
    // Every key has a hex form and an "-rgb" form taken from the same Material color, so both
    // always describe one color.
    val currentThemeColors = ThemeVariables(mapOf<String, String>(
        "accent" to themeColors.primary.toHex(),
        "accent-rgb" to themeColors.primary.toRgb(),
        "background" to themeColors.background.toHex(),
        "background-rgb" to themeColors.background.toRgb(),
        "foreground" to themeColors.onBackground.toHex(),
        "foreground-rgb" to themeColors.onBackground.toRgb(),
        "block" to themeColors.surface.toHex(),
        "block-rgb" to themeColors.surface.toRgb(),
        "message-box" to themeColors.surface.toHex(),
        "message-box-rgb" to themeColors.surface.toRgb(),
        "mention" to themeColors.primary.copy(alpha = 0.1f).toHex(),
        "mention-rgb" to themeColors.primary.copy(alpha = 0.1f).toRgb(),
        "success" to themeColors.primary.toHex(),
        "success-rgb" to themeColors.primary.toRgb(),
        "warning" to themeColors.secondary.toHex(),
        "warning-rgb" to themeColors.secondary.toRgb(),
        "error" to themeColors.error.toHex(),
        "error-rgb" to themeColors.error.toRgb(),
        "hover" to themeColors.primary.copy(alpha = 0.1f).toHex(),
        "hover-rgb" to themeColors.primary.copy(alpha = 0.1f).toRgb(),
        "scrollbar-thumb" to themeColors.primary.toHex(),
        "scrollbar-thumb-rgb" to themeColors.primary.toRgb(),
        "scrollbar-track" to themeColors.background.toHex(),
        "scrollbar-track-rgb" to themeColors.background.toRgb(),
        "primary-background" to themeColors.background.toHex(),
        "primary-background-rgb" to themeColors.background.toRgb(),
        "primary-header" to themeColors.background.toHex(),
        "primary-header-rgb" to themeColors.background.toRgb(),
        "secondary-background" to themeColors.surface.toHex(),
        "secondary-background-rgb" to themeColors.surface.toRgb(),
        "secondary-foreground" to themeColors.onSurface.toHex(),
        "secondary-foreground-rgb" to themeColors.onSurface.toRgb(),
        "secondary-header" to themeColors.surface.toHex(),
        "secondary-header-rgb" to themeColors.surface.toRgb(),
        "tertiary-background" to themeColors.surface.toHex(),
        "tertiary-background-rgb" to themeColors.surface.toRgb(),
        "tertiary-foreground" to themeColors.onSurface.toHex(),
        "tertiary-foreground-rgb" to themeColors.onSurface.toRgb(),
        "accent-contrast" to themeColors.onPrimary.toHex(),
        "accent-contrast-rgb" to themeColors.onPrimary.toRgb(),
        "background-contrast" to themeColors.onBackground.toHex(),
        "background-contrast-rgb" to themeColors.onBackground.toRgb(),
        "foreground-contrast" to themeColors.inverseOnSurface.toHex(),
        "foreground-contrast-rgb" to themeColors.inverseOnSurface.toRgb(),
        "block-contrast" to themeColors.onSurface.toHex(),
        "block-contrast-rgb" to themeColors.onSurface.toRgb(),
        "message-box-contrast" to themeColors.onSurface.toHex(),
        "message-box-contrast-rgb" to themeColors.onSurface.toRgb(),
        "mention-contrast" to themeColors.onPrimary.toHex(),
        "mention-contrast-rgb" to themeColors.onPrimary.toRgb(),
        "success-contrast" to themeColors.onPrimary.toHex(),
        "success-contrast-rgb" to themeColors.onPrimary.toRgb(),
        "warning-contrast" to themeColors.onSecondary.toHex(),
        "warning-contrast-rgb" to themeColors.onSecondary.toRgb(),
        "error-contrast" to themeColors.onError.toHex(),
        "error-contrast-rgb" to themeColors.onError.toRgb(),
        "primary-background-contrast" to themeColors.onBackground.toHex(),
        "primary-background-contrast-rgb" to themeColors.onBackground.toRgb(),
        "primary-header-contrast" to themeColors.onBackground.toHex(),
        "primary-header-contrast-rgb" to themeColors.onBackground.toRgb(),
        "secondary-background-contrast" to themeColors.onSurface.toHex(),
        "secondary-background-contrast-rgb" to themeColors.onSurface.toRgb(),
        "secondary-foreground-contrast" to themeColors.inverseOnSurface.toHex(),
        "secondary-foreground-contrast-rgb" to themeColors.inverseOnSurface.toRgb(),
        "secondary-header-contrast" to themeColors.onSurface.toHex(),
        "secondary-header-contrast-rgb" to themeColors.onSurface.toRgb(),
        "tertiary-background-contrast" to themeColors.onSurface.toHex(),
        "tertiary-background-contrast-rgb" to themeColors.onSurface.toRgb(),
        "tertiary-foreground-contrast" to themeColors.inverseOnSurface.toHex(),
        "tertiary-foreground-contrast-rgb" to themeColors.inverseOnSurface.toRgb(),
    ))
    // weight needs the ColumnScope receiver; the box takes the column's remaining height.
    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
        // The web view fades in while the progress indicator fades out
        AndroidView(
            factory = { context ->
                DiscoverWebView(context, currentThemeColors) { isLoading = false }
            },
            modifier = Modifier.fillMaxSize().alpha(1f - opacity),
            update = { }
        )
        CircularProgressIndicator(modifier = Modifier.size(48.dp).alpha(opacity))
    }
}

@Composable
fun createWebViewWithHandlers(filteredList: Array<Navigator<*>>): NavHostController {
    val context = LocalContext.current
    // The controller survives recreation through its saved Bundle; a change in the navigator array
    // is a new key and yields a fresh controller.
    val list: NavHostController = rememberSaveable(
        *filteredList,
        saver = Saver<NavHostController, Bundle>(
            save = { it.saveState() },
            restore = { navHostController(context).apply { restoreState(it) } }
        )
    ) {
        navHostController(context)
    }
    // This runs on every recomposition; adding a navigator under a name already registered
    // replaces the earlier one.
    filteredList.forEach { filterList -> list.navigatorProvider.addNavigator(filterList) }
    val base by rememberUpdatedState(true)
    val hostFilterState by rememberUpdatedState(true)
    val navListener = remember { SentryNavigationListener(base, hostFilterState) }
    // The listener is built once, so the one added on resume is the one removed on pause and
    // dispose; the effect reads it through this holder.
    val scope = rememberUpdatedState(navListener)
    val lifecycleOwner = LocalLifecycleOwner.current.lifecycle
    // Reports destination changes to Sentry while the lifecycle is resumed
    DisposableEffect(lifecycleOwner, list) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> list.addOnDestinationChangedListener(scope.value)
                Lifecycle.Event.ON_PAUSE -> list.removeOnDestinationChangedListener(scope.value)
                else -> {}
            }
        }
        // Adding the observer replays lifecycle events up to the current state, so a screen that
        // is already resumed gets ON_RESUME at once and the listener attaches right away.
        lifecycleOwner.addObserver(observer)
        onDispose {
            // Disposal can happen while still resumed, with no ON_PAUSE delivered, so the listener
            // is detached here as well.
            list.removeOnDestinationChangedListener(scope.value)
            lifecycleOwner.removeObserver(observer)
        }
    }
    return list
}

/** A controller with the destinations NavHost draws: composables and dialogs (graphs it has already). */
private fun navHostController(context: android.content.Context) = NavHostController(context).apply {
    navigatorProvider.addNavigator(ComposeNavigator())
    navigatorProvider.addNavigator(DialogNavigator())
}
