// Stands in for material3's composable MaterialTheme.colorScheme getter, read with an explicit composer.
package app.lambda;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;

public final class MaterialColors {
    public static ColorScheme scheme(Composer composer) {
        return MaterialTheme.INSTANCE.getColorScheme(composer, 0);
    }
}
