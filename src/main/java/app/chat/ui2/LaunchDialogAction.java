/*
 * Turns a call into background work: the fields are fixed at construction and every invoke
 * launches a fresh coroutine, so two invokes start two separate coroutines.
 */
package app.chat.ui2;

import android.content.Context;

import androidx.compose.ui.platform.Clipboard;
import config.SettingsStore;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts one coroutine on scope. Branch 0 runs PasteColoursCoroutine and any other branch runs
 * CopyColoursCoroutine. Both get the same context, settings and clipboard.
 */
public final class LaunchDialogAction implements Function0 {
    public final int branch;
    public final CoroutineScope scope;
    public final Context context;
    public final SettingsStore settings;
    /**
     * This is the Compose Clipboard type, not the ClipboardManager that ClipboardCopyAction uses,
     * and it is only handed on to the coroutine.
     */
    public final Clipboard clipboard;

    public LaunchDialogAction(CoroutineScope scope, Context context, SettingsStore settings, Clipboard clipboard, int branch) {
        this.branch = branch;
        this.scope = scope;
        this.context = context;
        this.settings = settings;
        this.clipboard = clipboard;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                // Launches with an empty context and the default start, so the coroutine runs
                // under the scope's own context and is scheduled at once. The returned Job is
                // dropped.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PasteColoursCoroutine(this.context, this.settings, this.clipboard));
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CopyColoursCoroutine(this.context, this.settings, this.clipboard));
                return Unit.INSTANCE;
        }
    }
}
