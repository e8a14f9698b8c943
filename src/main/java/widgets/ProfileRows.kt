@file:JvmName("ProfileRows")

package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.chat.model.Presence

@Composable
fun ProfileRowContent(title: String, detail: String, presence: Presence?, color: Any) {
    Column {
        Text(title, color = color as Color)
        Text(detail)
        if (presence != null) Text(presence.name)
    }
}
