package F0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for R8's copies of LaunchedEffect(key, block) (d; a plain block is the decompiler's view of the
 * suspend lambda and runs as the effect) and DisposableEffect(key, effect) (b) and DisposableEffect(key1, key2,
 * effect) (a); hands on to them.
 */
public final class N_2 {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void d(Composer composer, Object key, Object block) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void d(Composer composer, Object key, Function0 block) {
        d(composer, key, (Object) (Function2) (scope, continuation) -> {
            block.invoke();
            return Unit.INSTANCE;
        });
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void b(Object key, Object effect, Composer composer) {
        EffectsKt.DisposableEffect(key, (Function1) effect, composer, 0);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(Object key1, Object key2, Object effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, key2, (Function1) effect, composer, 0);
    }
}
