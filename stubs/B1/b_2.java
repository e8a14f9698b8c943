package B1;

import androidx.compose.foundation.text.TextContextMenuItems;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Stands in for R8's lambda group b_2: kind 20 is a text context-menu item's label, its resolved string. */
public final class b_2 implements Function2<Composer, Integer, String> {
    private final TextContextMenuItems item;

    public b_2(TextContextMenuItems item, int kind) {
        this.item = item;
    }

    @Override
    public String invoke(Composer composer, Integer changed) {
        return item.resolvedString(composer, 0);
    }
}
