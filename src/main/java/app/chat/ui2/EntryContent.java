/*
 * Lets Java lazy-list code compose one row of the sectioned list: the constructor holds the entry
 * with its list key, four states and kind, and invoke composes EntryRows.EntryRow for the entry
 * with the composer passed in. It returns Unit, as the lazy list's item content expects.
 */
package app.chat.ui2;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A channel (kind 0) or user (kind 1) row of the sectioned list, as lazy-list item content; the list's key and states ride along. */
public final class EntryContent implements Function3<LazyItemScope, Composer, Integer, Unit> {
    private final ListEntry entry;
    private final String key;
    private final MutableState<?> first;
    private final MutableState<?> second;
    private final MutableState<?> third;
    private final MutableState<?> fourth;
    private final int kind;

    public EntryContent(ListEntry entry, String key, MutableState<?> first, MutableState<?> second, MutableState<?> third,
            MutableState<?> fourth, int kind) {
        this.entry = entry;
        this.key = key;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Unit invoke(LazyItemScope item, Composer composer, Integer changed) {
        EntryRows.EntryRow(entry, composer, 0);
        return Unit.INSTANCE;
    }
}
