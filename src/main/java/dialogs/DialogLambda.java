/*
 * Draws the requirements dialog's confirm button as a Compose content slot: invoking this object
 * with a composer hands the stored onClose to the gate confirm control.
 */
package dialogs;

import androidx.compose.runtime.Composer;
import app.navigation2.NavParts;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The requirements dialog's confirm button (kind 15): OK runs onClose. */
public final class DialogLambda implements Function2<Composer, Integer, Unit> {
    private final Function0<?> onClose;

    public DialogLambda(Function0<?> onClose, int kind) {
        this.onClose = onClose;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        NavParts.GateConfirm(onClose, composer, 0);
        return Unit.INSTANCE;
    }
}
