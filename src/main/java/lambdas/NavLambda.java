package lambdas;

import androidx.compose.runtime.Composer;
import app.navigation2.NavParts;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** NavComposables' fixed content slots: 28 the requirements dialog's title, 29 its text; the other kinds show nothing. */
public final class NavLambda implements Function2<Composer, Integer, Unit> {
    private final int kind;

    public NavLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (kind == 28 || kind == 29) NavParts.GateText(kind, composer, 0);
        return Unit.INSTANCE;
    }
}
