package A0;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import bridge.Compiled;

/** Stands in for R8's copy of material3 Icon(Painter, contentDescription, modifier, tint); hands on to it. */
public final class W2_2 {
    public static void a(Painter painter, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        Compiled.call(IconKt.class, "Icon-ww6aTOc", painter, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
