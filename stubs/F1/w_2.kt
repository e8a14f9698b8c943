// R8's name for ui-text's FontWeight.Companion, with the weights the code reads.
package F1

import androidx.compose.ui.text.font.FontWeight

object w_2 {
    @JvmField val L = FontWeight.Medium
}
