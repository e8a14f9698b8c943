// R8's holder of compose-ui's stringResource called with a composer; hands on to StringResourceHelper.
package app.ui.chat

import androidx.compose.runtime.Composer

object T5_2 {
    fun e(composer: Composer, id: Int): String = StringResourceHelper.string(composer, id)
}
