/*
 * Wraps one drawer section row in Compose's three-argument item content, the shape of a single
 * item block with no index. The section index is fixed at construction, and invoke forwards it to
 * DrawerRows.SectionRow together with the caller's composer.
 */
package app.chat.list;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import app.navigation.Destination;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/** Drawer section row [index] (0 overview, 1 friends, 2 saved messages) as lazy-list item content. */
public final class SectionItemContent implements Function3<LazyItemScope, Composer, Integer, Unit> {
    private final Destination current;
    private final Function1<?, ?> onOpen;
    private final CoroutineScope scope;
    private final DrawerState drawer;
    private final int index;

    /**
     * The index must be 0, 1 or 2, because SectionRow looks it up in a three-entry list.
     */
    public SectionItemContent(Destination current, Function1<?, ?> onOpen, CoroutineScope scope, DrawerState drawer, int index) {
        this.current = current;
        this.onOpen = onOpen;
        this.scope = scope;
        this.drawer = drawer;
        this.index = index;
    }

    @Override
    public Unit invoke(LazyItemScope item, Composer composer, Integer changed) {
        // The composer is passed through so the row composes inside the list item.
        DrawerRows.SectionRow(current, onOpen, scope, drawer, index, composer, 0);
        return Unit.INSTANCE;
    }
}
