/*
 * A composable lambda that draws one of two navigation hosts, chosen by kind. Kind 20 calls
 * topNavigationHost again with both stored controllers and the stored changed flags. Any other
 * kind draws DiscoverHost on the first controller, so that controller must then be a
 * NavHostController or the cast throws. The three-argument constructor builds that second form and
 * stores zero changed flags.
 */
package A0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.navigation2.NavComposablesKt;
import app.navigation2.NavParts;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** 20: recomposes topNavigationHost with its caller's arguments; 21: the discover host's page on its inner nav controller. */
public final class NavHostLambda implements Function2<Composer, Integer, Unit> {
    private final NavController navController;
    private final NavController topNav;
    private final int changed;
    private final int kind;

    public NavHostLambda(NavController navController, NavController topNav, int changed, int kind) {
        this.navController = navController;
        this.topNav = topNav;
        this.changed = changed;
        this.kind = kind;
    }

    public NavHostLambda(int kind, NavHostController innerNav, NavController topNav) {
        this(innerNav, topNav, 0, kind);
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // The stored flags get their low bit set, which forces the restarted host to run rather
        // than be skipped; the force argument passed in is not read.
        if (kind == 20) NavComposablesKt.topNavigationHost(navController, topNav, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        else NavParts.DiscoverHost((NavHostController) navController, composer, 0);
        return Unit.INSTANCE;
    }
}
