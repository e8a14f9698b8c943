package N0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Stands in for R8's copy of rememberComposableLambda(key, tracked = true, block); hands on to it (also with the
 * composer a runtime.ComposeScopeImpl holds). A block that is already a composable lambda (the compiler wraps a
 * composable lambda literal itself) is handed back as it is: the runtime's checked cast would reject one composable
 * lambda inside another.
 */
public final class u_2 {
    public static ComposableLambda d(int key, Object block, Composer composer) {
        if (block instanceof ComposableLambda) return (ComposableLambda) block;
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    public static ComposableLambda d(int key, Object block, runtime.ComposeScopeImpl composer) {
        return d(key, block, composer.composer);
    }
}
