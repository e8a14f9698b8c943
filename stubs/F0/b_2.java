package F0;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for R8's copy of runtime's Updater.set(value, block) (handed on to app.runtime.Updater; an inline member of a value
 * class, which Java can't name): applies block to the node when inserting or when value changed;
 * and of runtime's updateChangedFlags (published only for compiled code).
 */
public final class b_2 {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void q(Composer composer, Object value, Function2 block) {
        app.runtime.Updater.set(composer, value, block);
    }

    public static int v(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
