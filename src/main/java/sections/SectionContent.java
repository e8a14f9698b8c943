/*
 * Provides a row-scoped Compose lambda for badges. The constructor stores a kind, and invoke draws
 * the incoming-requests count through SectionBadges.IncomingCount with changed flags of 0.
 */
package sections;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Badge contents by kind: 10 the number of incoming contact requests. */
public final class SectionContent implements Function3<RowScope, Composer, Integer, Unit> {
    private final int kind;

    public SectionContent(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        SectionBadges.IncomingCount(composer, 0);
        return Unit.INSTANCE;
    }
}
