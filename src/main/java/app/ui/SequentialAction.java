/*
 * Runs two callbacks, first then second, and returns Unit. kind is stored, but every value takes
 * the same path, and if first throws, second never runs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequentialAction implements Function0 {

    public final Function0 first;
    public final Function0 second;
    public final int kind;

    public SequentialAction(Function0 first, Function0 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
            case 1:
            default:
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
        }
    }
}
