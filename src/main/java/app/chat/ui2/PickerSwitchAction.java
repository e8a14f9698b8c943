/*
 * Holds a label, a function that supplies the checked value and a change callback. When invoked,
 * it passes all three, the caller's Composer and updateChangedFlags(1) to PickerSwitch or
 * SwitchRow, then returns Unit. The two constructors fill the same fields from arguments given in
 * a different order.
 */
package app.chat.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Renders a labelled switch. Branches 0 and 1 call PickerSwitch, and 2 or any other value calls
 * SwitchRow.
 */
public final class PickerSwitchAction implements Function2 {
    public final int branch;
    public final String label;
    /**
     * checked is a Function0 rather than a boolean, so no checked value is fixed at construction.
     * The function is passed on without being called here.
     */
    public final Function0 checked;
    public final Function1 onChange;

    public PickerSwitchAction(String label, Function0 checked, Function1 onChange, int flags, int branch) {
        this.branch = branch;
        this.label = label;
        this.checked = checked;
        this.onChange = onChange;
    }

    /**
     * Works like the first constructor but takes onChange before checked. Java tells the two apart
     * by the Function1 and Function0 parameter types, and both store the same fields.
     */
    public PickerSwitchAction(String label, Function1 onChange, Function0 checked, int flags, int branch) {
        this.branch = branch;
        this.label = label;
        this.onChange = onChange;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.branch) {
            case 0:
                ((Integer) o1).getClass();
                ColorPickerStateKt.PickerSwitch(
                        this.label,
                        this.checked,
                        this.onChange,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            // Branch 1 makes the same PickerSwitch call as branch 0.
            case 1:
                ((Integer) o1).getClass();
                ColorPickerStateKt.PickerSwitch(
                        this.label,
                        this.checked,
                        this.onChange,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            case 2:
                ((Integer) o1).getClass();
                MessageDialogsKt.SwitchRow(
                        this.label,
                        this.checked,
                        this.onChange,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            // Values other than 0, 1 and 2, negatives included, reach this path and behave like
            // branch 2.
            default:
                ((Integer) o1).getClass();
                MessageDialogsKt.SwitchRow(
                        this.label,
                        this.checked,
                        this.onChange,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
        }
    }
}
