/*
 * Shows a full-screen, centred column with the paid tier's title and one continue button. The
 * button only calls onPro, so where the user goes next is up to the caller.
 */
package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** Tells what the paid tier offers; [onPro] leaves the screen. */
@Composable
fun ProScreen(onPro: () -> Unit) {
    // The 24dp padding keeps the centred title and button away from the screen's edges.
    Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
        Text(stringResource(R.string.pro_title))
        Button(onClick = onPro) { Text(stringResource(R.string.continue_action)) }
    }
}
