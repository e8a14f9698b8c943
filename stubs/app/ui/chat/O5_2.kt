// R8's holder of compose-ui's painterResource called with a composer; hands on to ImageResourceHelper.
package app.ui.chat

import androidx.compose.runtime.Composer

object O5_2 {
    fun a(id: Int, changed: Int, composer: Composer) = ImageResourceHelper.painter(id, changed, composer)
}
