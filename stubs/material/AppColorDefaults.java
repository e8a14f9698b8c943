package material;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldDefaults;
import androidx.compose.runtime.Composer;

/** Stands in for material3's composable getter ScaffoldDefaults.contentWindowInsets, called with a composer; hands on to it. */
public final class AppColorDefaults {
    public static WindowInsets ProvideAppColors(Composer composer) {
        return ScaffoldDefaults.INSTANCE.getContentWindowInsets(composer, 0);
    }
}
