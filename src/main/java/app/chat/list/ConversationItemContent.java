/*
 * Wraps one pinned-conversation row in Compose's four-argument item-content function, so a lazy
 * list can call it with its item scope and index. invoke forwards the list, index, onOpen, scope
 * and drawer, along with the caller's composer, to DrawerRows.ConversationRow.
 */
package app.chat.list;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import app.navigation.Destination;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

/** The drawer row of one pinned conversation, by index, as lazy-list item content. */
public final class ConversationItemContent implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
    private final List<?> pinned;
    private final Destination current;
    private final Function1<?, ?> onOpenChannel;
    private final CoroutineScope scope;
    private final DrawerState drawer;
    private final Function1<?, ?> onOpen;

    public ConversationItemContent(List<?> pinned, Destination current, Function1<?, ?> onOpenChannel, CoroutineScope scope,
            DrawerState drawer, Function1<?, ?> onOpen) {
        this.pinned = pinned;
        this.current = current;
        this.onOpenChannel = onOpenChannel;
        this.scope = scope;
        this.drawer = drawer;
        this.onOpen = onOpen;
    }

    @Override
    public Unit invoke(LazyItemScope item, Integer index, Composer composer, Integer changed) {
        // The caller's composer is passed through so that the row joins the same composition as
        // the list item.
        DrawerRows.ConversationRow(pinned, index, onOpen, scope, drawer, composer, 0);
        // Kotlin function types seen from Java must return Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
