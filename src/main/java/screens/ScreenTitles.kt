/*
 * Draws a top bar's title. JvmName lets Java code reach ScreenTitle through the ScreenTitles
 * class, which is how ScreenContent calls it.
 */
@file:JvmName("ScreenTitles")

package screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chat.stoat.R

@Composable
fun ScreenTitle(kind: Int) {
    // Kind 29 picks the conversations title. Every other kind falls back to the app's name.
    val title = if (kind == 29) R.string.conversations_title else R.string.app_name
    Text(stringResource(title), Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
}
