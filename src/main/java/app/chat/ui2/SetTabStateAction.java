/*
 * Writes a fixed value into one MutableState, chosen by branch. Branches 0 to 2 select a
 * ColorPickerTab, branch 3 flips a Boolean, branch 5 hands the state to FlagStates.set, and every
 * other branch stores a Boolean constant. Each call returns Unit.
 */
package app.chat.ui2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTabStateAction implements Function0 {
    public final int branch;
    /**
     * The value type must fit the branch: ColorPickerTab for 0 to 2 and Boolean for 3 and above.
     * Branch 3 casts the current value and throws if it is null or not a Boolean.
     */
    public final MutableState state;

    public SetTabStateAction(MutableState state, int branch) {
        this.branch = branch;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                // Branches 0, 1 and 2 follow the enum order Sliders, Palette, Hex.
                this.state.setValue(ColorPickerTab.Sliders);
                return Unit.INSTANCE;

            case 1:
                this.state.setValue(ColorPickerTab.Palette);
                return Unit.INSTANCE;

            case 2:
                this.state.setValue(ColorPickerTab.Hex);
                return Unit.INSTANCE;

            case 3:
                // Reads the value, then writes back its negation, so true becomes false and false
                // becomes true.
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return Unit.INSTANCE;

            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 5:
                // Unlike the other branches, this one goes through FlagStates.set with false
                // instead of calling setValue directly.
                FlagStates.set(this.state, false);
                return Unit.INSTANCE;

            case 6:
                // TRUE is stored by branches 6, 7, 8, 14, 18, 21, 24 and the default.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;

            case 7:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;

            case 8:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;

            case 9:
                // FALSE is stored by branches 4, 9 to 13, 15 to 17, 19, 20, 22 and 23.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 10:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 11:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 12:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 13:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 14:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;

            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 16:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 17:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 18:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;

            case 19:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 20:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 21:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;

            case 22:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 23:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 24:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;

            default:
                // Any value above 24 or below 0 lands here and stores TRUE, like branch 24.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
