// R8's copy of navigation-compose's NavHost(navController, startDestination, modifier, contentAlignment, enter, exit,
// popEnter, popExit, builder) called with a composer (route and size-transform parameters always defaulted); hands
// on to it with the composer a runtime.ComposeScopeImpl holds, null modifier and alignment taking the defaults.
package i1

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

object c_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        navController: NavHostController, startDestination: String, modifier: Modifier?, contentAlignment: Alignment?,
        enterTransition: Function1<*, *>, exitTransition: Function1<*, *>, popEnterTransition: Function1<*, *>,
        popExitTransition: Function1<*, *>, builder: Function1<*, *>, composer: runtime.ComposeScopeImpl, changed: Int, defaults: Int,
    ) = app.lambda.PathUtils.compose(composer.composer, changed) {
        NavHost(
            navController, startDestination, modifier ?: Modifier, contentAlignment ?: Alignment.TopStart,
            enterTransition = enterTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
            exitTransition = exitTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
            popEnterTransition = popEnterTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
            popExitTransition = popExitTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
            builder = builder as NavGraphBuilder.() -> Unit,
        )
    }
}
