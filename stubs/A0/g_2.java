package A0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Stands in for R8's outlines: a replace group around stringResource(id) (h); the start (p) and end (g) of a
 * data class's toString (prefix, value, separator; value, suffix).
 */
public final class g_2 {
    public static String h(Composer group, int key, int id, Composer composer, boolean unused) {
        group.startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(id, composer, 0);
        composer.endReplaceGroup();
        return text;
    }

    public static StringBuilder p(Object value, String prefix, String separator) {
        return new StringBuilder(prefix).append(value).append(separator);
    }

    public static String g(Object value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }
}
