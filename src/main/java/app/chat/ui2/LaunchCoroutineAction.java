/*
 * Starts one coroutine on the given scope each time it is invoked and passes text and action to
 * it. Branch 0 builds a SaveTextCoroutine, and any other branch builds a SendTextCoroutine.
 */
package app.chat.ui2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LaunchCoroutineAction implements Function0 {
    public final int branch;
    public final CoroutineScope scope;
    public final String text;
    public final Function1 action;

    public LaunchCoroutineAction(CoroutineScope scope, String text, Function1 action, int branch) {
        this.branch = branch;
        this.scope = scope;
        this.text = text;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                // EmptyCoroutineContext adds nothing to the scope's own context. The Job that
                // launch returns is not kept, so invoke returns Unit without waiting for the
                // coroutine.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveTextCoroutine(this.text, this.action));
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendTextCoroutine(this.text, this.action));
                return Unit.INSTANCE;
        }
    }
}
