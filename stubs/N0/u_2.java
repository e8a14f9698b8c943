package N0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Stands in for R8's copy of rememberComposableLambda(key, tracked = true, block); hands on to it (also with the composer a runtime.ComposeScopeImpl holds). */
public final class u_2 {
    public static ComposableLambda d(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    public static ComposableLambda d(int key, Object block, runtime.ComposeScopeImpl composer) {
        return d(key, block, composer.composer);
    }
}
