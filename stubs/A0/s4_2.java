package A0;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import bridge.Compiled;

/**
 * Stands in for R8's copies of material3 rememberModalBottomSheetState (f, with skipPartiallyExpanded folded in
 * as true) and ModalBottomSheet (a, all fourteen parameters); hands on to them with the same flags.
 */
public final class s4_2 {
    public static SheetState f(int changed, int defaults, Composer composer) {
        return ModalBottomSheetKt.rememberModalBottomSheetState(true, null, composer, changed, defaults);
    }

    public static void a(Object onDismissRequest, Modifier modifier, SheetState sheetState, float sheetMaxWidth,
            boolean sheetGesturesEnabled, Shape shape, long containerColor, long contentColor, float tonalElevation,
            long scrimColor, Object dragHandle, Object contentWindowInsets, ModalBottomSheetProperties properties,
            Object content, Composer composer, int changed, int changed1, int defaults) {
        Compiled.call(ModalBottomSheetKt.class, "ModalBottomSheet-YbuCTN8", onDismissRequest, modifier, sheetState,
                sheetMaxWidth, sheetGesturesEnabled, shape, containerColor, contentColor, tonalElevation, scrimColor,
                dragHandle, contentWindowInsets, properties, content, composer, changed, changed1, defaults);
    }
}
