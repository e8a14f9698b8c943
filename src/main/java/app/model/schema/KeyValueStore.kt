/*
 * Stores string and boolean settings in a preferences DataStore file named by name. Reads take the
 * first snapshot of the data flow, so each get suspends until the file is loaded and returns the
 * current value, or null when the key is absent. Writes go through edit, which returns only after
 * the change is persisted.
 */
package app.model.schema

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first

/** Persistent string settings (the stored session among them), kept in a preferences DataStore file. */
class KeyValueStore(
    context: Context,
    name: String = "settings",
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
) {
    /**
     * DataStore allows only one active instance per file in a process, so two KeyValueStore
     * objects must not share a name.
     */
    private val store = PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile(name) }
    val dataStore get() = store

    suspend fun get(key: String): String? = store.data.first()[stringPreferencesKey(key)]

    suspend fun getString(key: String): String? = get(key)

    suspend fun save(key: String, value: String) = putString(key, value)

    suspend fun getBoolean(key: String): Boolean? = store.data.first()[booleanPreferencesKey(key)]

    suspend fun put(key: String, value: Boolean) = putBoolean(key, value)

    suspend fun putBoolean(key: String, value: Boolean) {
        store.edit { it[booleanPreferencesKey(key)] = value }
    }

    suspend fun putString(key: String, value: String) {
        store.edit { it[stringPreferencesKey(key)] = value }
    }

    /** Removes the key and returns once the removal is written. */
    suspend fun remove(key: String) {
        store.edit { it.remove(stringPreferencesKey(key)) }
    }
}
