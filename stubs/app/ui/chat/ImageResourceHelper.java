package app.ui.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Stands in for compose ui's painterResource(id) called with a composer (painterOf: the renamer's name for it). */
public final class ImageResourceHelper {
    public static Painter painter(int id, int changed, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static Painter painterOf(int id, int changed, Composer composer) {
        return painter(id, changed, composer);
    }
}
