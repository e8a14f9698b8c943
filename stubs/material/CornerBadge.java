package material;

import androidx.compose.material3.BadgeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import bridge.Compiled;

/** Stands in for R8's copy of material3 Badge (modifier and colours always defaulted, so the mask was dropped); hands on to it. */
public final class CornerBadge {
    public static void render(Modifier modifier, long containerColor, long contentColor, Object content, Composer composer, int changed) {
        Compiled.call(BadgeKt.class, "Badge-eopBjH0", modifier, containerColor, contentColor, content, composer, changed, 7);
    }
}
