package app.lambda

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's top bar, composed with the composer a runtime.ComposeScopeImpl holds. */
object TopBars {
    /**
     * A material3 TopAppBar of [title], [navigationIcon] and [colors]; a null modifier, actions, insets or scroll
     * behaviour and the two zero heights take the defaults.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun topBar(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, collapsedHeight: Float,
        windowInsets: WindowInsets?, scrollBehavior: TopAppBarScrollBehavior?, colors: TopAppBarColors?,
        composer: runtime.ComposeScopeImpl, changed: Int,
    ) = PathUtils.compose(composer.composer, changed) {
        TopAppBar(
            title = title as @Composable () -> Unit,
            modifier = modifier ?: Modifier,
            navigationIcon = navigationIcon as (@Composable () -> Unit)? ?: {},
            actions = actions as (@Composable RowScope.() -> Unit)? ?: {},
            windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
            colors = colors ?: TopAppBarDefaults.topAppBarColors(),
            scrollBehavior = scrollBehavior,
        )
    }
}
