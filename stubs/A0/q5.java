package A0;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import bridge.Compiled;

/**
 * Stands in for R8's copy of material3 CircularProgressIndicator(modifier, color, strokeWidth,
 * trackColor, strokeCap, gapSize); hands on to it.
 */
public final class q5 {
    public static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            float gapSize, Composer composer, int changed, int defaults) {
        Compiled.call(ProgressIndicatorKt.class, "CircularProgressIndicator-4lLiAd8", modifier, color, strokeWidth,
                trackColor, strokeCap, gapSize, composer, changed, defaults);
    }
}
