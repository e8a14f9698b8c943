package F0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function2;

/** Stands in for R8's copy of LaunchedEffect(key, block); hands on to it. */
public final class N_2 {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void d(Composer composer, Object key, Object block) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }
}
