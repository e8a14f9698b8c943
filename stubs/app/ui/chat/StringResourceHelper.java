package app.ui.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Stands in for compose ui's stringResource(id) and stringResource(id, args) called with a composer (stringOf and get: the renamer's names for string, format for formatted). */
public final class StringResourceHelper {
    public static String string(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String formatted(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }

    public static String stringOf(Composer composer, int id) {
        return string(composer, id);
    }

    public static String get(Composer composer, int id) {
        return string(composer, id);
    }

    public static String format(int id, Object[] args, Composer composer) {
        return formatted(id, args, composer);
    }
}
