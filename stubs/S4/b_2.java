package S4;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Stands in for R8's outline that stores a node's composite key hash and applies its setter. */
public final class b_2 {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void q(int hash, Composer composer, int value, Function2 setter) {
        app.util.NodeKeys.update(hash, composer, value, setter);
    }
}
