package app.chat.list;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import app.chat.ui2.EntryRows;
import app.chat.ui2.HeaderEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** A section title of the sectioned list as sticky-header content; kind 7 is the only one used. */
public final class HeaderItemContent implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
    private final HeaderEntry entry;
    private final int kind;

    public HeaderItemContent(HeaderEntry entry, int kind) {
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Unit invoke(LazyItemScope item, Integer index, Composer composer, Integer changed) {
        EntryRows.HeaderRow(entry, composer, 0);
        return Unit.INSTANCE;
    }
}
