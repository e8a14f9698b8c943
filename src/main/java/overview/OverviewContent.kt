/*
 * Builds the first lazy-list row of a profile: the user's display title in headline style over
 * their username and discriminator.
 */
package overview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.model.User

/** The profile's first section: the user's shown name over their username and discriminator. */
fun OverviewContent(
    kind: Int,
    user: User,
    profileState: MutableState<*>,
    overviewState: MutableState<*>?,
    overviewExtraState: MutableState<*>?,
): @Composable LazyItemScope.() -> Unit = {
    Column(Modifier.padding(16.dp)) {
        // A user without a title gets an empty heading line rather than no line.
        Text(user.title.orEmpty(), style = MaterialTheme.typography.headlineSmall)
        // Username ann with discriminator 0042 shows as ann#0042.
        Text("${user.username}#${user.discriminator}")
    }
}
