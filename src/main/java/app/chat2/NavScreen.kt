@file:JvmName("NavScreen")

package app.chat2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.ui.LoginGreetAction
import chat.stoat.R

/** A destination of a nav graph: back to the previous screen, the route, and its one action. */
@Composable
fun show(navigator: NavHostController, route: String, enabled: Boolean, onClick: () -> Unit) {
    Column {
        TextButton(onClick = { LoginGreetAction(navigator, 0)() }) { Text(stringResource(R.string.back)) }
        Text(route)
        Button(onClick = onClick, enabled = enabled) { Text(stringResource(R.string.continue_action)) }
    }
}
