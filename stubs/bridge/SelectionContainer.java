package bridge;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for foundation's SelectionContainer(modifier, content) called with a composer
 * (StatusContent calls it as MultiLambda.wrap).
 */
public final class SelectionContainer {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void wrap(Modifier modifier, Function2 content, Composer composer, int changed, int defaults) {
        SelectionContainerKt.SelectionContainer(modifier, content, composer, changed, defaults);
    }
}
