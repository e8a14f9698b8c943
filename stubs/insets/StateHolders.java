package insets;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;

/** Stands in for foundation-layout's composable getter WindowInsets.navigationBars, called with a composer; hands on to it. */
public final class StateHolders {
    public static WindowInsets navigationState(Composer composer) {
        return WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, composer, 0);
    }
}
