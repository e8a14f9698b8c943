package widgets;

import androidx.compose.runtime.Composer;
import app.chat.model.Presence;

/** A user's row: name in the accent colour, status line and presence; the unused slots are passed as null. */
public final class ProfileRow {
    public static void render(String title, String detail, Object avatar, Object onClick, Presence presence, Object trailing,
            float startPadding, float endPadding, Object color, Object modifier, Object badge, Composer composer,
            int changed, int changed1, int defaults) {
        ProfileRows.ProfileRowContent(title, detail, presence, color, composer, 0);
    }
}
