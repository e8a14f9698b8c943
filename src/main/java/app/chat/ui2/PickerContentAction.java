/*
 * Draws the colour picker content when invoked. It forwards a stored state, the confirm and
 * dismiss labels and their two callbacks to PickerContent, together with the caller's Composer.
 * Both branches make the same call, so the branch value does not change the output, and each
 * returns Unit.
 */
package app.chat.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.ui.chat.ColorPickerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerContentAction implements Function2 {
    public final int branch;
    public final ColorPickerState state;
    public final String confirmLabel;
    public final String dismissLabel;
    public final Function1 onConfirm;
    public final Function1 onDismiss;
    /**
     * Kept so that invoke can pass flags | 1: 0 becomes 1, 6 becomes 7, and an odd value such as 5
     * stays 5.
     */
    public final int flags;

    /**
     * The arguments come in the order state, the two labels, the two callbacks, flags, then
     * branch. Give the confirm label and callback before the dismiss ones, because invoke forwards
     * them in that order.
     */
    public PickerContentAction(ColorPickerState state, String confirmLabel, String dismissLabel, Function1 onConfirm, Function1 onDismiss, int flags, int branch) {
        this.branch = branch;
        this.state = state;
        this.confirmLabel = confirmLabel;
        this.dismissLabel = dismissLabel;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.branch) {
            case 0:
                ((Integer) o1).intValue();
                // The second argument is cast to Integer only to fail fast: null throws
                // NullPointerException and other types throw ClassCastException. Its value is
                // unused. flags | 1 sets the lowest bit before updateChangedFlags, so the call
                // never gets the stored flags unchanged.
                ColorPickerStateKt.PickerContent(
                        this.state,
                        this.confirmLabel,
                        this.dismissLabel,
                        this.onConfirm,
                        this.onDismiss,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
                );
                return Unit.INSTANCE;
            // Identical to branch 0, including the flags | 1 call.
            default:
                ((Integer) o1).intValue();
                ColorPickerStateKt.PickerContent(
                        this.state,
                        this.confirmLabel,
                        this.dismissLabel,
                        this.onConfirm,
                        this.onDismiss,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
                );
                return Unit.INSTANCE;
        }
    }
}
