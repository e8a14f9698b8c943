package app.profile

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import java.util.Locale

/** The account settings: the app language chosen ([locale], null = the system's). */
class AccountSettings : ViewModel() {
    val locale = mutableStateOf<Locale?>(null)
}
