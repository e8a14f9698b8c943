package screens;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Top bar contents by kind: 29 the conversation list's title, others the app's name. */
public final class ScreenContent implements Function2<Composer, Integer, Unit> {
    private final int kind;

    public ScreenContent(int kind, byte unused) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        ScreenTitles.ScreenTitle(kind, composer, 0);
        return Unit.INSTANCE;
    }
}
