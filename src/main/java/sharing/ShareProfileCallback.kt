package sharing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import chat.stoat.R

/** The settings sheet's "share profile" row: shows the share dialog. */
fun ShareProfileCallback(shareDialog: MutableState<Boolean>, kind: Int): @Composable LazyItemScope.() -> Unit = {
    ListItem(
        headlineContent = { Text(stringResource(R.string.share_profile)) },
        modifier = Modifier.clickable { shareDialog.value = true },
    )
}
