package A0;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Stands in for R8's copy of material3's LocalTypography (internal to that library). */
public final class E8_2 {
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();
}
