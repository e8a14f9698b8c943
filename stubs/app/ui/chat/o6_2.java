package app.ui.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.functions.Function0;

/** R8's name for runtime-saveable's rememberSaveable(inputs, saver, init); hands on to SaveableStateHelper. */
public final class o6_2 {
    @SuppressWarnings("rawtypes")
    public static Object b(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed, int defaults) {
        return SaveableStateHelper.rememberSaveable(inputs, saver, init, composer, changed, defaults);
    }
}
