package app.chat.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import chat.stoat.R

/** A row of the settings sheet: [variant] 1 opens the settings, 2 the changelog. */
fun SettingsCallback(navController: NavController, variant: Int): @Composable LazyItemScope.() -> Unit = {
    val route = if (variant == 1) "settings" else "settings/changelog"
    ListItem(
        headlineContent = { Text(stringResource(if (variant == 1) R.string.settings else R.string.changelog)) },
        modifier = Modifier.clickable { navController.navigate(route) },
    )
}
