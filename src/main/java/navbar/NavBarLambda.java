/*
 * A Compose content slot for the top-level host's bar. Kind 9 draws the top bar over topNav; any
 * other kind re-runs topNavBar with the changed flags its caller passed.
 */
package navbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import app.navigation2.NavComposablesKt;
import app.navigation2.NavParts;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** 9: the top-level host's top bar over topNav; 10: recomposes topNavBar with its caller's arguments. */
public final class NavBarLambda implements Function2<Composer, Integer, Unit> {
    private final NavController topNav;
    private final int changed;
    private final int kind;

    public NavBarLambda(NavController topNav, int kind) {
        this(topNav, 0, kind);
    }

    public NavBarLambda(NavController topNav, int changed, int kind) {
        this.topNav = topNav;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // For other kinds, the stored flags go in with the low bit set, as Compose restart lambdas
        // do; the force argument isn't read.
        if (kind == 9) NavParts.TopBar(topNav, composer, 0);
        else NavComposablesKt.topNavBar(topNav, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
