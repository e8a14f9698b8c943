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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.chat.store.AppDispatchers
import app.model.schema.UserProfile
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.currentComposer
import app.lambda.SectionBuilderFunction
import app.ui.ComposableAction
import model.ProfileCallbacks

/** The NavController of the screen that shows users' names, where their sheet's "Message @user" opens the direct message. */
val LocalNavController = staticCompositionLocalOf<NavController?> { null }

/**
 * A user's name (their id while unknown); a tap opens their sheet: their profile's sections, with the profile text
 * LoadProfileCoroutine fetches (or that the server knows no such user), then userSettingsSheet, with their membership of [serverId] when given.
 * The sections' "Message @user" opens the direct message with them (AppDispatchers.directMessage) on [LocalNavController].
 */
@Composable
fun UserName(userId: String?, serverId: String?, modifier: Modifier = Modifier, style: TextStyle = LocalTextStyle.current) {
    val open = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val nav = LocalNavController.current
    val user = AppDispatchers.users[userId]
    val member = serverId?.let { AppDispatchers.members.get(it, userId.orEmpty()) }
    // The name shown there (ComposableAction 2): the member's nickname, else the user's names, else the id.
    Box(modifier.clickable(userId != null) { open.value = true }) { ProvideTextStyle(style) { ComposableAction(member, user, userId.orEmpty(), style.fontFamily, 2).invoke(currentComposer, 0) } }
    if (open.value && userId != null) Dialog({ open.value = false }) { Surface { Column {
        val profile = remember { mutableStateOf<UserProfile?>(null) }
        val notFound = remember { mutableStateOf(false) }
        LaunchedEffect(userId) { LoadProfileCoroutine(AppDispatchers.users[userId], profile, notFound)(this) }
        // The profile's sections (SectionBuilderFunction): names, roles, dates, flags, status, bot owner, profile text.
        val overview = remember { mutableStateOf<Any?>(null) }
        if (user != null) LazyColumn(Modifier.weight(1f, false)) { SectionBuilderFunction(member, user, profile, overview, overview, ProfileCallbacks(), { _: Any? ->
            scope.launch { nav?.navigate("channel/" + AppDispatchers.directMessage(userId)); open.value = false }
        })(this) }
        if (notFound.value) Text("No such user", Modifier.padding(horizontal = 16.dp))
        // The sections and the sheet share the dialog's height, each scrolling on its own.
        Box(Modifier.weight(1f, false)) { userSettingsSheet(userId, serverId) { open.value = false } }
    } } }
}
