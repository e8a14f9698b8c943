/*
 * Draws one labelled button from a stored label and click callback when invoked with a Composer
 * and an Integer. The branch picks the callee: 0 and 1 call PickerButton, 2 and 3 call
 * PickerTextButton, and 4 or any other value calls ActionButton. Every path passes the same label,
 * onClick and the constant updateChangedFlags(1), and returns Unit.
 */
package app.chat.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerButtonAction implements Function2 {
    public final int branch;
    public final String label;
    /**
     * onClick is passed to the callee unchanged, and this class never invokes it.
     */
    public final Function1 onClick;

    /**
     * Unlike the other actions, flags and branch come before onClick here. flags is not stored,
     * and every branch passes updateChangedFlags(1).
     */
    public PickerButtonAction(String label, int flags, int branch, Function1 onClick) {
        this.branch = branch;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.branch) {
            // Calling getClass on the cast Integer only checks the second argument: null throws
            // NullPointerException and any other type throws ClassCastException. Its value is
            // ignored.
            case 0:
                ((Integer) o1).getClass();
                ColorPickerStateKt.PickerButton(
                        this.label,
                        this.onClick,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            // Branch 1 does exactly what branch 0 does.
            case 1:
                ((Integer) o1).getClass();
                ColorPickerStateKt.PickerButton(
                        this.label,
                        this.onClick,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            case 2:
                ((Integer) o1).getClass();
                ColorPickerStateKt.PickerTextButton(
                        this.label,
                        this.onClick,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            // Branch 3 repeats branch 2.
            case 3:
                ((Integer) o1).getClass();
                ColorPickerStateKt.PickerTextButton(
                        this.label,
                        this.onClick,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            case 4:
                ((Integer) o1).getClass();
                MessageDialogsKt.ActionButton(
                        this.label,
                        this.onClick,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            // Negative branch values also land here and draw an ActionButton, the same as branch
            // 4.
            default:
                ((Integer) o1).getClass();
                MessageDialogsKt.ActionButton(
                        this.label,
                        this.onClick,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
        }
    }
}
