package app.chat.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.window.Dialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.chat.store.AppDispatchers
import app.model.schema.OnAnchorChange

/**
 * A user's name (their id while unknown); a tap opens their sheet: the profile text LoadServerStateCoroutine fetches
 * (or that the server knows no such user), then userSettingsSheet, with their membership of [serverId] when given.
 */
@Composable
fun UserName(userId: String?, serverId: String?, modifier: Modifier = Modifier, style: TextStyle = LocalTextStyle.current) {
    val open = remember { mutableStateOf(false) }
    Text(AppDispatchers.users[userId]?.title ?: userId.orEmpty(), modifier.clickable(userId != null) { open.value = true }, style = style)
    if (open.value && userId != null) Dialog({ open.value = false }) { Surface { Column {
        val profile = remember { mutableStateOf<OnAnchorChange?>(null) }
        val notFound = remember { mutableStateOf(false) }
        LaunchedEffect(userId) { LoadServerStateCoroutine(AppDispatchers.users[userId], profile, notFound)(this) }
        profile.value?.text?.let { Text(it, Modifier.padding(horizontal = 16.dp)) }
        if (notFound.value) Text("No such user", Modifier.padding(horizontal = 16.dp))
        userSettingsSheet(userId, serverId) { open.value = false }
    } } }
}
