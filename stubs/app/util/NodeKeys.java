// Stands in for the compiler-outlined tail of Updater.set for a layout's composite key hash: remember the hash and apply it to the node.
package app.util;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class NodeKeys {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void update(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }
}
