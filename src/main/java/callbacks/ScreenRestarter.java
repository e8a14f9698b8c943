/*
 * Calls one of two NavHostContent screens again with the stored navigation controller and changed
 * flags, so a composer can restart that screen.
 */
package callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import app.chat.ui.NavHostContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes a NavHostContent screen with its caller's arguments: 19 the conversation list, 20 the nav graph screen. */
public final class ScreenRestarter implements Function2<Composer, Integer, Unit> {
    private final NavHostController navController;
    private final int changed;
    private final int kind;

    public ScreenRestarter(NavHostController navController, int changed, int kind) {
        this.navController = navController;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // Kind 19 picks the conversation list and any other kind picks the nav graph screen. The
        // low bit is set on the stored flags before updateChangedFlags, so the flags come from the
        // stored value alone.
        if (kind == 19) NavHostContent.ConversationListScreen(navController, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        else NavHostContent.NavGraphScreen(navController, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
