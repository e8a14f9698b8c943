/*
 * Keeps the arguments for one of two composable calls in five generic slots, plus an action and a
 * flags value, and replays them when invoked with a Composer. The constructor used decides what
 * the slots hold: a picker state, three strings and two callbacks for ColorPickerWidget, or
 * lambdas and window insets for AppScaffold.render. invoke casts each slot back to the type its
 * path expects, so the branch must match the constructor.
 */
package app.chat.ui2;

import app.lambda.AppScaffold;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import app.ui.chat.ColorPickerState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeAction implements Function2 {
    public final int branch;
    /**
     * These slots are typed as Object because the two constructors store different types in them;
     * the casts in invoke restore those types.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * kotlin.Function covers both Function1 and Function2, and invoke casts to one or the other
     * depending on the branch.
     */
    public final Function action;
    public final int flags;

    /**
     * branch is set to 2, so objects built here always reach the default path in invoke.
     */
    public RecomposeAction(int flags, Function2 first, ComposableLambda second, Function2 third, Function2 fourth, WindowInsets fifth, Function2 action, int changed) {
        this.branch = 2;
        this.flags = flags;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.action = action;
    }

    /**
     * Only branch 0 or 1 suits the values stored here. Any other branch reaches the default path,
     * where casting a non-null String in second to ComposableLambda throws ClassCastException.
     */
    public RecomposeAction(ColorPickerState first, String second, String third, String fourth, Function1 fifth, Function1 action, int flags, int branch) {
        this.branch = branch;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.branch) {
            case 0:
                ((Integer) o1).intValue();
                // The second argument must be a non-null Integer: null throws NullPointerException
                // and any other type throws ClassCastException. Its value is unused. flags | 1
                // sets the lowest bit of the stored flags before updateChangedFlags.
                ColorPickerStateKt.ColorPickerWidget(
                        (ColorPickerState) this.first,
                        (String) this.second,
                        (String) this.third,
                        (String) this.fourth,
                        (Function1) this.fifth,
                        (Function1) this.action,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
                );
                return Unit.INSTANCE;
            // Branch 1 repeats the ColorPickerWidget call of branch 0 exactly.
            case 1:
                ((Integer) o1).intValue();
                ColorPickerStateKt.ColorPickerWidget(
                        (ColorPickerState) this.first,
                        (String) this.second,
                        (String) this.third,
                        (String) this.fourth,
                        (Function1) this.fifth,
                        (Function1) this.action,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
                );
                return Unit.INSTANCE;
            // On this path first, third, fourth and action are cast to Function2, second to
            // ComposableLambda and fifth to WindowInsets, which matches the scaffold constructor.
            default:
                ((Integer) o1).getClass();
                // This path passes the stored flags as the first render argument and
                // updateChangedFlags(1) as the last, not the stored value.
                AppScaffold.render(
                        this.flags,
                        (Function2) this.first,
                        (ComposableLambda) this.second,
                        (Function2) this.third,
                        (Function2) this.fourth,
                        (WindowInsets) this.fifth,
                        (Function2) this.action,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
        }
    }
}
