/*
 * The body of one navigation destination. It receives the AnimatedContentScope receiver, the back
 * stack entry, the composer and the changed flags. It passes the first two with their parameter
 * names to PathUtils.checkComposableArgs, then shows NavScreen with the stored navigator, route,
 * enabled flag and click handler.
 */
package app.ui;

import app.chat2.NavScreen;
import app.lambda.PathUtils;

import androidx.compose.animation.AnimatedContentScope;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ComposableScreen implements Function4 {
    public final NavHostController navigator;
    public final String route;
    public final boolean enabled;
    public final Function0 onClick;

    public ComposableScreen(NavHostController navigator, String route, boolean enabled, Function0 onClick) {
        this.navigator = navigator;
        this.route = route;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object receiver, Object backStackEntry, Object composer, Object changed) {
        // The casts run before the call, so wrong argument types throw ClassCastException here,
        // and changed must be an Integer.
        PathUtils.checkComposableArgs((Integer) changed, (AnimatedContentScope) receiver, "$this$composable", (NavBackStackEntry) backStackEntry, "it");
        // Passes 0 as the changed mask whatever flags came in.
        NavScreen.show(this.navigator, this.route, this.enabled, this.onClick, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
