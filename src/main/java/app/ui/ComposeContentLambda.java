/*
 * Captures every argument of SessionScreen.showSessionScreen at construction and replays them each
 * time it is invoked with a Composer. This lets the screen call be handed around as a Function2
 * value. The fields are final, so each recomposition of one instance sees the same values, and new
 * values need a new instance.
 */
package app.ui;

import app.model.schema.SessionInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import theme.ThemeSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final ThemeSpec theme;
    public final String startRoute;
    public final boolean online;
    public final SessionInfo sessionInfo;
    public final boolean busy;
    public final boolean networkError;
    public final Function0 onDismiss;
    public final Function0 onSecondAction;
    public final Function0 onCancel;
    public final Function0 onRetryConnection;
    public final Function1 onResult;

    /**
     * The trailing int is ignored. Parameters, fields and the argument list in invoke share one
     * order, so adding or moving a parameter means editing all three.
     */
    public ComposeContentLambda(ThemeSpec theme, String startRoute, boolean online, SessionInfo sessionInfo, boolean busy, boolean networkError, Function0 onDismiss, Function0 onSecondAction, Function0 onCancel, Function0 onRetryConnection, Function1 onResult, int unused) {
        this.theme = theme;
        this.startRoute = startRoute;
        this.online = online;
        this.sessionInfo = sessionInfo;
        this.busy = busy;
        this.networkError = networkError;
        this.onDismiss = onDismiss;
        this.onSecondAction = onSecondAction;
        this.onCancel = onCancel;
        this.onRetryConnection = onRetryConnection;
        this.onResult = onResult;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming changed flags are unboxed and discarded; the screen receives a mask built
        // from the constant 1 and a final 0.
        SessionScreen.showSessionScreen(this.theme, this.startRoute, this.online, this.sessionInfo, this.busy, this.networkError, this.onDismiss, this.onSecondAction, this.onCancel, this.onRetryConnection, this.onResult, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
