package app.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

/** Stores the message list's position, as an edit of the preferences. */
class ListIndexEdit(private val index: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[intPreferencesKey("channel/listIndex")] = index
    }
}
