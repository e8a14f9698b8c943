/*
 * Each invoke launches a new coroutine on scope with the store, key and holder fixed at
 * construction. It returns Unit at once without waiting for the coroutine.
 */
package app.chat.ui2;

import androidx.compose.runtime.MutableState;
import config.SettingsStore;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that starts one coroutine on scope. Branch 0 starts SaveColourCoroutine and
 * any other value starts RestoreColourCoroutine. Both get the same store, key and holder.
 */
public final class ScopeLaunchAction implements Function0 {
    public final int branch;
    public final CoroutineScope scope;
    public final SettingsStore store;
    public final String key;
    /**
     * holder is only passed on; this class never reads or writes it.
     */
    public final MutableState holder;

    public ScopeLaunchAction(CoroutineScope scope, SettingsStore store, String key, MutableState holder, int branch) {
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
                // EmptyCoroutineContext keeps the scope's own context and dispatcher. The Job
                // result is discarded, so this call neither waits for the coroutine nor cancels
                // it.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveColourCoroutine(this.store, this.key, this.holder));
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestoreColourCoroutine(this.store, this.key, this.holder));
                return Unit.INSTANCE;
        }
    }
}
