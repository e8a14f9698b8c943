package app.ui;

import app.chat2.NavScreen;
import app.lambda.PathUtils;

import animation.TransitionScope;

import navigation.HostNavigator;
import navigation.ItemState;

import runtime.ComposeScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ComposableScreen implements Function4 {
    public final HostNavigator navigator;
    public final String route;
    public final boolean enabled;
    public final Function0 onClick;

    public ComposableScreen(HostNavigator navigator, String route, boolean enabled, Function0 onClick) {
        this.navigator = navigator;
        this.route = route;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object receiver, Object backStackEntry, Object composer, Object changed) {
        // Receiver, entry and flags are cast to their expected types here. A mismatch throws
        // ClassCastException before anything is shown.
        PathUtils.checkComposableArgs((Integer) changed, (TransitionScope) receiver, "$this$composable", (ItemState) backStackEntry, "it");
        // Captured navigator, route, enabled flag and click handler go through unchanged, with
        // flags 0.
        NavScreen.show(this.navigator, this.route, this.enabled, this.onClick, (ComposeScope) composer, 0);
        return Unit.INSTANCE;
    }
}
