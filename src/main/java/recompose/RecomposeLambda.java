/*
 * Replays a drawerScaffold call when Compose recomposes its scope: the constructor captures the
 * close callback, the content lambda and the caller's changed flags, and invoke passes them back
 * in.
 */
package recompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import app.navigation2.NavComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes drawerScaffold (kind 1) with its caller's arguments. */
public final class RecomposeLambda implements Function2<Composer, Integer, Unit> {
    private final Function0<?> onClose;
    private final ComposableLambda content;
    private final int changed;

    public RecomposeLambda(Function0<?> onClose, ComposableLambda content, int changed, int kind) {
        this.onClose = onClose;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // ORing in 1 sets the low changed bit, which Compose reads as a forced recomposition, so
        // drawerScaffold runs again instead of being skipped.
        NavComposablesKt.drawerScaffold(onClose, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
