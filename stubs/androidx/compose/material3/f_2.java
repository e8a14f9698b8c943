package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for R8's merged material3 class f_2 (it also holds the Switch thumb's snap spec that
 * ShowSheetAction reads); a is taken to be its copy of Switch(checked, onCheckedChange, enabled,
 * thumbContent) with modifier, colours and interaction source defaulted; hands on to Switch.
 */
public final class f_2 {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(boolean checked, Function1 onCheckedChange, boolean enabled, Function2 thumbContent, Composer composer, int changed) {
        SwitchKt.Switch(checked, onCheckedChange, null, thumbContent, enabled, null, null, composer, changed & 0x7e, 100);
    }
}
