// R8's name for Composer.Companion: a = Composer.Empty, the slot value of a remember not yet written.
package F0

import androidx.compose.runtime.Composer

object l_2 {
    @JvmField val a: Any = Composer.Empty
}
