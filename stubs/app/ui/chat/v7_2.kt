// R8's holder of compose-ui's Modifier.clip.
package app.ui.chat

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object v7_2 {
    fun a(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
