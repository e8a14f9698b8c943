package app.ui;

import app.model.schema.SessionInfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import theme.ThemeSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures eleven values and forwards them in this exact order to showSessionScreen. The parameter
 * order must match the callee.
 */
public final class ComposeContentLambda implements Function2 {
    public final ThemeSpec theme;
    public final String text;
    public final boolean enabled;
    public final SessionInfo item;
    public final boolean selected;
    public final boolean active;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onRetry;
    public final Function1 onChange;

    /**
     * The trailing int is not stored.
     */
    public ComposeContentLambda(ThemeSpec theme, String text, boolean enabled, SessionInfo item, boolean selected, boolean active, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, Function0 onRetry, Function1 onChange, int unused) {
        this.theme = theme;
        this.text = text;
        this.enabled = enabled;
        this.item = item;
        this.selected = selected;
        this.active = active;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.onChange = onChange;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        SessionScreen.showSessionScreen(this.theme, this.text, this.enabled, this.item, this.selected, this.active, this.onDismiss, this.onConfirm, this.onCancel, this.onRetry, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
