/*
 * Shows a message dialog from a stored title, message and dismiss callback when invoked with a
 * Composer, and returns Unit. All three paths make the same MessageDialog call, so the branch
 * value has no effect on what is drawn.
 */
package app.chat.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShowMessageAction implements Function2 {
    public final int branch;
    public final String title;
    public final String message;
    /**
     * onDismiss is passed to MessageDialog unchanged and is never called here.
     */
    public final Function0 onDismiss;

    /**
     * The argument order is title, message, onDismiss, flags, branch. Title and message are both
     * Strings, so swapping them still compiles.
     */
    public ShowMessageAction(String title, String message, Function0 onDismiss, int flags, int branch) {
        this.branch = branch;
        this.title = title;
        this.message = message;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.branch) {
            case 0:
                ((Integer) o1).getClass();
                // updateChangedFlags always gets the constant 385 here, whatever the caller
                // passed. A null second argument throws NullPointerException, and a non-Integer
                // one throws ClassCastException.
                MessageDialogsKt.MessageDialog(
                        this.title,
                        this.message,
                        this.onDismiss,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(385)
                );
                return Unit.INSTANCE;
            case 1:
                ((Integer) o1).getClass();
                MessageDialogsKt.MessageDialog(
                        this.title,
                        this.message,
                        this.onDismiss,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(385)
                );
                return Unit.INSTANCE;
            // Any branch other than 0 or 1, negatives included, takes this path and gets the same
            // result.
            default:
                ((Integer) o1).getClass();
                MessageDialogsKt.MessageDialog(
                        this.title,
                        this.message,
                        this.onDismiss,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(385)
                );
                return Unit.INSTANCE;
        }
    }
}
