package app.chat.ui2;

import app.async.AsyncScope;
import app.async.Launcher;
import app.data.SettingsStore;
import app.runtime.ObservableValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that starts one coroutine on scope. Branch 0 starts LaunchedSliders and
 * any other value starts LaunchedPalette. Both get the same store, key and holder.
 */
public final class ScopeLaunchAction implements Function0 {
    public final int branch;
    public final AsyncScope scope;
    public final SettingsStore store;
    public final String key;
    public final ObservableValue holder;

    public ScopeLaunchAction(AsyncScope scope, SettingsStore store, String key, ObservableValue holder, int branch) {
        this.branch = branch;
        this.scope = scope;
        this.store = store;
        this.key = key;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                Launcher.launch(this.scope, null, null, new LaunchedSliders(this.store, this.key, this.holder, null), 3);
                return Unit.INSTANCE;
            default:
                Launcher.launch(this.scope, null, null, new LaunchedPalette(this.store, this.key, this.holder, null), 3);
                return Unit.INSTANCE;
        }
    }
}
