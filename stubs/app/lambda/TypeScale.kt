// Stand-in for material3's Typography, built from LaunchedGroup text styles in Typography's slot order.
package app.lambda

import androidx.compose.material3.Typography
import styles.LaunchedGroup

class TypeScale(
    displayLarge: LaunchedGroup, displayMedium: LaunchedGroup, displaySmall: LaunchedGroup,
    headlineLarge: LaunchedGroup, headlineMedium: LaunchedGroup, headlineSmall: LaunchedGroup,
    titleLarge: LaunchedGroup, titleMedium: LaunchedGroup, titleSmall: LaunchedGroup,
    bodyLarge: LaunchedGroup, bodyMedium: LaunchedGroup, bodySmall: LaunchedGroup,
    labelLarge: LaunchedGroup, labelMedium: LaunchedGroup, labelSmall: LaunchedGroup,
) {
    val typography = Typography(
        displayLarge.style, displayMedium.style, displaySmall.style,
        headlineLarge.style, headlineMedium.style, headlineSmall.style,
        titleLarge.style, titleMedium.style, titleSmall.style,
        bodyLarge.style, bodyMedium.style, bodySmall.style,
        labelLarge.style, labelMedium.style, labelSmall.style,
    )
}
