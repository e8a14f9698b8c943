package material;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import bridge.Compiled;

/** Stands in for R8's copy of material3 Scaffold (fabPosition as its Int, colours as packed longs); hands on to it. */
public final class ScreenScaffold {
    public static void render(Modifier modifier, Object topBar, Object bottomBar, Object snackbarHost, Object fab,
            int fabPosition, long containerColor, long contentColor, WindowInsets contentWindowInsets, Object content,
            Composer composer, int changed, int defaults) {
        Compiled.call(ScaffoldKt.class, "Scaffold-TvnljyQ", modifier, topBar, bottomBar, snackbarHost, fab, fabPosition,
                containerColor, contentColor, contentWindowInsets, content, composer, changed, defaults);
    }
}
