package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.store.AppDispatchers
import chat.stoat.R

/** The account the sheet acts for: the session attached to it, null while signed out. */
class AccountSelection(val attachment: String?)

/** Takes the signed-in session for the sheet titled [title], then marks the view model ready. */
suspend fun loadAccount(title: String, vm: AppViewModel) {
    vm.isReady.value = false
    vm.selection.value = AccountSelection(AppDispatchers.token)
    vm.isReady.value = true
}

/** Once the sheet has a result, it is done. */
suspend fun handleAccountResult(vm: AppViewModel, onDismissRequest: () -> Unit) {
    if (vm.result.value != null) onDismissRequest()
}

/** A spinner until [isLoggedIn] is known; then the go-ahead for the signed-in account, or the sign-in hint. */
@Composable
fun AccountSheetContent(title: String, onDismissRequest: () -> Unit, isLoggedIn: Boolean?, vm: AppViewModel, selected: String?) {
    Column(Modifier.padding(24.dp)) {
        Text(title)
        when (isLoggedIn) {
            null -> CircularProgressIndicator()
            true -> Button(onClick = { vm.result.value = selected }) { Text(stringResource(R.string.continue_action)) }
            false -> {
                Text(stringResource(R.string.not_logged_in))
                TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.close)) }
            }
        }
    }
}
