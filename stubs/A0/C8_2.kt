// R8's name for material3's Typography: f_3 = headlineSmall.
package A0

import androidx.compose.material3.Typography

typealias C8_2 = Typography

val Typography.f_3 get() = headlineSmall
