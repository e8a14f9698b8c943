/*
 * Wraps another zero-argument function: each branch calls action once, discards whatever it
 * returns and returns Unit, so any Function0 fits where a Unit result is expected.
 */
package app.chat.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {
    public final int branch;
    public final Function0 action;

    public InvokeAction(Function0 action, int branch) {
        this.branch = branch;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
