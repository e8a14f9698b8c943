@file:JvmName("ProfileRows")

package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.chat.model.Presence

@Composable
fun ProfileRowContent(title: String, detail: String, presence: Presence?, color: Any) {
    // Starts past the corner where ContentSwitch 1 draws the row's badge, so the badge and the name keep their places.
    Column(Modifier.padding(start = 28.dp)) {
        Text(title, color = color as Color)
        Text(detail)
        if (presence != null) Text(presence.name)
    }
}
