/*
 * Headline composables for a server's name and for a user's name, with the user's tag optionally
 * shown beneath it.
 */
package app.chat.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.chat.model.User
import app.chat.store.ServerChannels

/** A server's name. */
@Composable
fun serverHeader(server: ServerChannels) {
    Text(server.name, style = MaterialTheme.typography.headlineSmall)
}

/** A user's display name and tag; [compact] leaves the tag out. */
@Composable
fun userHeader(user: User, compact: Boolean) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // The name falls back from display name to username, then to an empty string.
        Text(user.displayName ?: user.username ?: "", style = MaterialTheme.typography.headlineSmall)
        // A missing username or discriminator is printed as "null", because string concatenation
        // prints null values that way.
        if (!compact) Text("" + user.username + "#" + user.discriminator, style = MaterialTheme.typography.bodyMedium)
    }
}
