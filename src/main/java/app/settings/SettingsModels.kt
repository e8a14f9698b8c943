package app.settings

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.chat.model.User
import app.chat.store.AppDispatchers

/** Whether the app tells a channel that you are typing. */
class TypingSetting {
    val enabled = mutableStateOf(true)
}

/** Another user's profile: the cached user with this id. */
class ProfileDetailViewModel(val userId: String) : ViewModel() {
    val user: User? get() = AppDispatchers.users[userId]
}

/** One colour of the theme, by name, as ARGB. */
class ThemeColor(val name: String, val argb: Int)

/** The theme's colours. */
class ThemeColors(val colors: List<ThemeColor>)
