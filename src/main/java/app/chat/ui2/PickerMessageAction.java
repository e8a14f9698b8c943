/*
 * Draws one message row from a stored title, text and click callback when invoked with a Composer.
 * Both branches call MessageRow with the same arguments and updateChangedFlags(1), then return
 * Unit.
 */
package app.chat.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerMessageAction implements Function2 {
    public final int branch;
    public final String title;
    public final String text;
    /**
     * onClick is handed to MessageRow as it is, and nothing here calls it.
     */
    public final Function1 onClick;

    /**
     * flags is accepted but not stored. invoke always passes updateChangedFlags(1) instead.
     */
    public PickerMessageAction(String title, String text, Function1 onClick, int flags, int branch) {
        this.branch = branch;
        this.title = title;
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.branch) {
            // The Integer cast and getClass only reject a null or non-Integer second argument; the
            // number itself is never read.
            case 0:
                ((Integer) o1).getClass();
                MessageDialogsKt.MessageRow(
                        this.title,
                        this.text,
                        this.onClick,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            // Any branch other than 0 runs the same call as branch 0.
            default:
                ((Integer) o1).getClass();
                MessageDialogsKt.MessageRow(
                        this.title,
                        this.text,
                        this.onClick,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
        }
    }
}
