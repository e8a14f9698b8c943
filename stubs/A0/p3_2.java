package A0;

import androidx.compose.material3.ListItemColors;
import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import bridge.Compiled;

/**
 * Stands in for R8's copy of material3 ListItem(headlineContent, modifier, supportingContent, leadingContent,
 * trailingContent, colors, tonalElevation, shadowElevation) with overlineContent dropped (always null); hands on
 * to ListItem with the same flags.
 */
public final class p3_2 {
    public static void a(Object headline, Modifier modifier, Object supporting, Object leading, Object trailing,
            ListItemColors colors, float tonalElevation, float shadowElevation, Composer composer, int changed,
            int defaults) {
        Compiled.call(ListItemKt.class, "ListItem-HXNGIdc", headline, modifier, null, supporting, leading, trailing,
                colors, tonalElevation, shadowElevation, composer, changed, defaults);
    }
}
