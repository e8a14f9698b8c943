package app.lambda

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chat.stoat.R
import model.ProfileCallbacks

/** The profile's dates: when the member joined ([joined]) and when the account was made ([created]), each if known. */
fun DateRowContent(joined: String?, callbacks: ProfileCallbacks?, created: String?, kind: Int): @Composable LazyItemScope.() -> Unit = {
    Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        if (joined != null) Text(stringResource(R.string.profile_joined, joined))
        if (created != null) Text(stringResource(R.string.profile_created, created))
    }
}
