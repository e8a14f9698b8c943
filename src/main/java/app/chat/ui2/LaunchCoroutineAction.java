package app.chat.ui2;

import app.async.AsyncScope;
import app.async.Launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Starts one coroutine on scope with text and action. Branch 0 runs SaveTextCoroutine and any
 * other branch runs SendTextCoroutine. A new coroutine object is built on every invoke.
 */
public final class LaunchCoroutineAction implements Function0 {
    public final int branch;
    public final AsyncScope scope;
    public final String text;
    public final Function1 action;

    public LaunchCoroutineAction(AsyncScope scope, String text, Function1 action, int branch) {
        this.branch = branch;
        this.scope = scope;
        this.text = text;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                Launcher.launch(this.scope, null, null, new SaveTextCoroutine(this.text, this.action, null), 3);
                return Unit.INSTANCE;
            default:
                Launcher.launch(this.scope, null, null, new SendTextCoroutine(this.text, this.action, null), 3);
                return Unit.INSTANCE;
        }
    }
}
