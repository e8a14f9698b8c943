/*
 * Calls material3 Text by its compiled name through bridge.Compiled, with null in the two dropped
 * slots; the local is material3's own LocalTextStyle.
 */
package A0;

import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import bridge.Compiled;

/**
 * Stands in for R8's copy of material3 Text(String) (textAlign and onTextLayout dropped, always
 * defaulted) and LocalTextStyle; hands on to the real Text with the same default mask.
 */
public final class i8_2 {
    public static final ProvidableCompositionLocal<TextStyle> a = TextKt.getLocalTextStyle();

    public static void b(String text, Modifier modifier, long color, TextAutoSize autoSize, long fontSize,
            FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing,
            TextDecoration textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        Compiled.call(TextKt.class, "Text-Nvy7gAk", text, modifier, color, autoSize, fontSize, fontStyle,
                fontWeight, fontFamily, letterSpacing, textDecoration, null, lineHeight, overflow, softWrap,
                maxLines, minLines, null, style, composer, changed, changed1, defaults);
    }
}
