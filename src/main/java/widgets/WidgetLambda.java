package widgets;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A fixed content slot of NavComposables (kind 13) that nothing shows. */
public final class WidgetLambda implements Function2<Composer, Integer, Unit> {
    public WidgetLambda(int kind) {
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        return Unit.INSTANCE;
    }
}
