package app.chat.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.model.Presence

/** A full-width row of a sheet: icon and label; a destructive one is drawn in the error colour. */
@Composable
fun sheetButton(icon: @Composable () -> Unit, text: @Composable () -> Unit, onClick: () -> Unit, destructive: Boolean = false) {
    val colour = if (destructive) MaterialTheme.colorScheme.error else LocalContentColor.current
    CompositionLocalProvider(LocalContentColor provides colour) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon()
            text()
        }
    }
}

/** A centred notice: icon, title and body. */
@Composable
fun messageBox(icon: @Composable () -> Unit, title: @Composable () -> Unit, body: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        icon()
        title()
        body()
    }
}

/** The presence to show: an offline user shows as Invisible, else the chosen presence or Online. */
fun presenceOf(presence: Presence?, online: Boolean): Presence =
    if (!online) Presence.Invisible else presence ?: Presence.Online
