package app.chat.actions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.chat.components.presenceOf
import app.chat.model.User

/** The texts of a user's rows: 2/3 username and tag, 4/5 display name, 6 presence. */
@Composable
fun ActionContent(user: User, part: Int) {
    when (part) {
        2 -> Text("Username")
        3 -> Text("" + user.username + "#" + user.discriminator)
        4 -> Text("Display name")
        5 -> Text(user.displayName ?: user.username ?: "")
        else -> Text("Presence")
    }
}

/** The presence row's value. */
@Composable
fun ActionContent(user: User, scope: LazyItemScope) {
    Text(presenceOf(user.status?.presence, user.online ?: false).name)
}
