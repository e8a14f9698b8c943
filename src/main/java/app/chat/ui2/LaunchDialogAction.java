package app.chat.ui2;

import android.content.Context;

import app.async.AsyncScope;
import app.async.Launcher;
import app.prefs.Settings;
import app.ui.platform.Clipboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts one coroutine on scope. Branch 0 runs LaunchedHexInput and any other branch runs
 * LaunchedHexOutput. Both get the same context, settings and clipboard state.
 */
public final class LaunchDialogAction implements Function0 {
    public final int branch;
    public final AsyncScope scope;
    public final Context context;
    public final Settings settings;
    public final Clipboard state;

    public LaunchDialogAction(AsyncScope scope, Context context, Settings settings, Clipboard state, int branch) {
        this.branch = branch;
        this.scope = scope;
        this.context = context;
        this.settings = settings;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                Launcher.launch(this.scope, null, null, new LaunchedHexInput(this.context, this.settings, this.state, null), 3);
                return Unit.INSTANCE;
            default:
                Launcher.launch(this.scope, null, null, new LaunchedHexOutput(this.context, this.settings, this.state, null), 3);
                return Unit.INSTANCE;
        }
    }
}
