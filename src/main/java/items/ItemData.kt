package items

import androidx.compose.runtime.mutableStateOf

/** A user shown in a list, and the profile loaded for it once its picture is tapped. */
class ItemData {
    val profile = mutableStateOf<String?>(null)
}
