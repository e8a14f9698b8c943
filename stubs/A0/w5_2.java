package A0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.AndroidAlertDialog_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import bridge.Compiled;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stands in for R8's copy of material3 TextButton (border, contentPadding and interactionSource
 * always defaulted), IconButton(onClick, modifier, enabled, colors, interactionSource, shape,
 * content), Button (interactionSource always defaulted) and AlertDialog; hands on to them. The content is the
 * compiled composable lambda. a = material3 AlertDialog (its colours as packed longs, so called by its compiled
 * name; also with the composer a runtime.ComposeScopeImpl holds). g = HorizontalDivider(modifier, thickness, color)
 * and m = PrimaryScrollableTabRow with R8's argument order (edgePadding, minTabWidth, selectedTabIndex, changed,
 * containerColor, contentColor, composer, divider, tabs, modifier, scrollState, indicator) and its defaults mask
 * folded in (scrollState, contentColor, edgePadding, indicator, minTabWidth).
 */
public final class w5_2 {
    public static void a(Function0 onDismissRequest, Object confirmButton, Modifier modifier, Object dismissButton, Object icon,
            Object title, Object text, Shape shape, long containerColor, long iconContentColor, long titleContentColor,
            long textContentColor, float tonalElevation, androidx.compose.ui.window.DialogProperties properties,
            Composer composer, int changed, int defaults) {
        bridge.Compiled.call(androidx.compose.material3.AndroidAlertDialog_androidKt.class, "AlertDialog-Oix01E0", onDismissRequest,
                confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor, iconContentColor,
                titleContentColor, textContentColor, tonalElevation, properties, composer, changed, 0, defaults);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void s(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, Object content, Composer composer, int changed, int defaults) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, (BorderStroke) null,
                (PaddingValues) null, (MutableInteractionSource) null, (Function3) content, composer, changed, defaults);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void h(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Object content, Composer composer, int changed, int defaults) {
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, (Shape) null,
                (Function2) content, composer, changed, defaults);
    }

    public static void g(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        Compiled.call(DividerKt.class, "HorizontalDivider-9IZ8Weo", modifier, thickness, color, composer, changed,
                defaults);
    }

    public static void m(float edgePadding, float minTabWidth, int selectedTabIndex, int changed, long containerColor,
            long contentColor, Composer composer, Object divider, Object tabs, Modifier modifier, Object scrollState,
            Object indicator) {
        Compiled.call(TabRowKt.class, "PrimaryScrollableTabRow-cx2KkNY", selectedTabIndex, modifier, scrollState,
                containerColor, contentColor, edgePadding, indicator, divider, minTabWidth, tabs, composer, changed,
                4 | 16 | 32 | 64 | 256);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void b(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Object content, Composer composer,
            int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                (MutableInteractionSource) null, (Function3) content, composer, changed, defaults);
    }

    /** The same, composed with the composer a runtime.ComposeScopeImpl holds. */
    public static void a(Function0 onDismissRequest, Object confirmButton, Modifier modifier, Object dismissButton,
            Object icon, Object title, Object text, Shape shape, long containerColor, long iconContentColor,
            long titleContentColor, long textContentColor, float tonalElevation, DialogProperties properties,
            runtime.ComposeScopeImpl composer, int changed, int defaults) {
        a(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor, iconContentColor,
                titleContentColor, textContentColor, tonalElevation, properties, composer.composer, changed, defaults);
    }
}
