package app.lambda

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chat.stoat.R
import model.ProfileCallbacks
import model.User

/** The profile's roles section: its heading over the member's role ids. */
fun ProfileItemContent(kind: Int, roles: List<*>, callbacks: ProfileCallbacks?): @Composable LazyItemScope.() -> Unit = {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.profile_roles), style = MaterialTheme.typography.titleSmall)
        roles.forEach { Text(it.toString()) }
    }
}

/** The profile's actions: a button that hands [user] to [onAction] to message them. */
fun ProfileItemContent(user: User, onAction: Function1<*, *>?): @Composable LazyItemScope.() -> Unit = {
    Button({
        @Suppress("UNCHECKED_CAST")
        (onAction as ((Any?) -> Any?)?)?.invoke(user)
    }, Modifier.padding(16.dp)) { Text(stringResource(R.string.message_user, user.username.orEmpty())) }
}
