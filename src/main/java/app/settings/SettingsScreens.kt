package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.profile.AccountSettings
import app.chat.R
import app.lambda.PathUtils
import app.profile.ProfileViewModel
import app.profile.ThemeViewModel
import app.ui.theme.ThemeMode
import app.ui2.ScreenLambda
import app.ui3.DispatchingAction
import config.SettingsStore
import java.util.Locale
import settings.FontOption
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import app.model.schema.UserProfile
import app.profile.AvatarUploadTask
import app.profile.BackgroundUploadTask
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The label of the restart button. */
val launchButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.restart_app)) }

/** The languages the app offers on the account screen. */
val appLocales: List<Locale> = listOf(Locale.ENGLISH, Locale.FRANCE, Locale.GERMANY)

/** A settings screen: a back button and [title] above [content]. */
@Composable
fun SettingsFrame(nav: NavController, title: String, content: @Composable () -> Unit) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton({ nav.navigateUp() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back)) }
            Text(title, style = MaterialTheme.typography.titleLarge)
        }
        content()
    }
}

@Composable
private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().clickable { onChange(!checked) }, verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(checked, onChange)
    }
}

/** The theme modes and font sets to pick from, and dark mode. */
fun showThemeScreen(nav: NavController, viewModel: ThemeViewModel, composer: Composer, changed: Int) =
    PathUtils.compose(composer, changed) {
        SettingsFrame(nav, stringResource(R.string.theme)) {
            for (mode in ThemeMode.entries) {
                Row(Modifier.fillMaxWidth().clickable { viewModel.setTheme(mode) }, verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(SettingsStore.themeMode.value == mode, null)
                    Text(mode.name)
                }
            }
            for (font in FontOption.entries) {
                Row(Modifier.fillMaxWidth().clickable { SettingsStore.font.value = font }, verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(SettingsStore.font.value == font, null)
                    Text(font.name)
                }
            }
            SwitchRow(stringResource(R.string.dark_mode), viewModel.isDarkMode.value, viewModel::setDarkMode)
        }
    }

/**
 * The signed-in user's profile: a spinner while it loads, then its text, or why it failed; a new avatar or background
 * picked here is uploaded and saved (AvatarUploadTask, BackgroundUploadTask).
 */
fun showProfile(nav: NavController, viewModel: ProfileViewModel, composer: Composer, changed: Int) =
    PathUtils.compose(composer, changed) {
        val context = LocalContext.current
        val tag = remember { mutableStateOf("avatars") }
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) viewModel.viewModelScope.launch {
                val file = File(context.cacheDir, tag.value)
                withContext(Dispatchers.IO) { context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } } }
                val type = context.contentResolver.getType(uri)
                if (tag.value == "avatars") AvatarUploadTask(file, uri, type, viewModel)(this) else BackgroundUploadTask(file, uri, type, viewModel)(this)
            }
        }
        SettingsFrame(nav, stringResource(R.string.profile)) {
            when {
                viewModel.isLoading.value -> CircularProgressIndicator()
                viewModel.loadError.value != null -> Text(viewModel.loadError.value!!)
                else -> viewModel.userProfile.value?.text?.let { Text(it) }
            }
            viewModel.errorMessage.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            for ((folder, label) in listOf("avatars" to R.string.change_avatar, "backgrounds" to R.string.change_background)) {
                Button({ tag.value = folder; picker.launch("image/*") }) { Text(stringResource(label)) }
            }
        }
    }

/** Whether typing is shown to others. */
fun showTyping(nav: NavController, setting: TypingSetting, composer: Composer, changed: Int) =
    PathUtils.compose(composer, changed) {
        SettingsFrame(nav, stringResource(R.string.typing_title)) {
            SwitchRow(stringResource(R.string.send_typing), setting.enabled.value) { setting.enabled.value = it }
        }
    }

/** Edits the profile's text; Save stores it (DispatchingAction 3) and goes back. */
fun showLaunched(nav: NavController, profile: ProfileViewModel, composer: Composer, changed: Int) =
    PathUtils.compose(composer, changed) {
        SettingsFrame(nav, stringResource(R.string.profile_text)) {
            val edited = profile.userProfile.value ?: UserProfile(null, null)
            TextField(edited.text.orEmpty(), { profile.userProfile.value = edited.copy(text = it) })
            profile.loadError.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Button(DispatchingAction(3, profile, nav)::invoke) { Text(stringResource(R.string.save)) }
        }
    }

/**
 * The account settings: the app's languages, each with its radio button (ScreenLambda 12) and set on a click
 * (DispatchingAction 5), and Sign out (DispatchingAction 6).
 */
fun showGroup(nav: NavController, settings: AccountSettings, composer: Composer, changed: Int) =
    PathUtils.compose(composer, changed) {
        SettingsFrame(nav, stringResource(R.string.account)) {
            for (locale in appLocales) {
                Row(Modifier.fillMaxWidth().clickable(onClick = DispatchingAction(5, locale, settings)::invoke), verticalAlignment = Alignment.CenterVertically) {
                    ScreenLambda(12, locale, settings)(currentComposer, 0)
                    Text(locale.getDisplayName(locale))
                }
            }
            Button(DispatchingAction(6, settings, nav)::invoke) { Text(stringResource(R.string.sign_out)) }
        }
    }

/** Another user's name and status. */
fun showProfileDetail(nav: NavController, viewModel: ProfileDetailViewModel, composer: Composer, changed: Int) =
    PathUtils.compose(composer, changed) {
        val user = viewModel.user
        SettingsFrame(nav, user?.title ?: viewModel.userId) {
            user?.detail?.let { Text(it) }
        }
    }

@Composable
private fun ColourRow(colour: ThemeColor, modifier: Modifier = Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Box(Modifier.size(24.dp).background(Color(colour.argb)))
        Text(colour.name)
        Text("#%06X".format(colour.argb and 0xFFFFFF))
    }
}

/** One colour of the theme: a swatch, its name and its hex value. */
fun showThemeColor(nav: NavController, colour: ThemeColor, composer: Composer, changed: Int) =
    PathUtils.compose(composer, changed) { SettingsFrame(nav, colour.name) { ColourRow(colour) } }

/** The theme's colours, one row each; a tap opens its editor. */
fun showThemeColors(nav: NavController, colours: ThemeColors, composer: Composer, changed: Int) =
    PathUtils.compose(composer, changed) { SettingsFrame(nav, stringResource(R.string.colours)) { colours.colors.forEach { ColourRow(it, Modifier.clickable { nav.navigate("settings/colours/${it.name}") }) } } }
