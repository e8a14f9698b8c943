/*
 * Forwards every argument, flags included, unchanged to material.ScreenScaffold.render instead of
 * material3 Scaffold.
 */
package A0;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** R8's name for material3 Scaffold; hands on to material.ScreenScaffold. */
public final class E5_2 {
    public static void a(Modifier modifier, Object topBar, Object bottomBar, Object snackbarHost, Object fab, int fabPosition,
            long containerColor, long contentColor, WindowInsets contentWindowInsets, Object content, Composer composer,
            int changed, int defaults) {
        material.ScreenScaffold.render(modifier, topBar, bottomBar, snackbarHost, fab, fabPosition, containerColor, contentColor,
                contentWindowInsets, content, composer, changed, defaults);
    }
}
