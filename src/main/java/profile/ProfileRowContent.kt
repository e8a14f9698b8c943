package profile

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chat.stoat.R
import app.chat.model.User

/** A profile row about [user] by [kind]: 2 its account flags, 3 its status line, 4 (a bot's owner) who owns the bot. */
fun ProfileRowContent(user: User?, kind: Int): @Composable LazyItemScope.() -> Unit = {
    val text = when (kind) {
        2 -> stringResource(R.string.profile_flags, user!!.flags!!)
        3 -> user!!.status!!.text!!
        else -> stringResource(R.string.profile_bot_owner, user?.title ?: stringResource(R.string.profile_unknown_user))
    }
    Text(text, Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
}
