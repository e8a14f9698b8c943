package A0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import bridge.Compiled;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stands in for R8's copy of material3 TextButton (border, contentPadding and interactionSource
 * always defaulted) and IconButton(onClick, modifier, enabled, colors, interactionSource, shape,
 * content); hands on to them. The content is the compiled composable lambda. Also g = HorizontalDivider(modifier,
 * thickness, color) and m = PrimaryScrollableTabRow with R8's argument order (edgePadding, minTabWidth,
 * selectedTabIndex, changed, containerColor, contentColor, composer, divider, tabs, modifier, scrollState,
 * indicator) and its defaults mask folded in (scrollState, contentColor, edgePadding, indicator, minTabWidth).
 */
public final class w5_2 {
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
}
