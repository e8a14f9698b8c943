/*
 * Wraps one of two settings screen bodies as a function object that takes a composer and change
 * flags. Each secondary constructor builds its lambda and hands it to the private one, and invoke
 * calls that lambda directly. The account screen reads the signed-in key and cached user ids from
 * AppDispatchers, and writes typed or clicked ids into the caller's states. The cache screen shows
 * CacheManager's size and clears the cache on a coroutine, while a flag disables the button.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.TextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import app.lambda.LambdaDispatcher
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cache.CacheManager
import app.chat.model.User
import app.chat.store.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The bodies of two settings screens, picked by the constructor: the account-and-date screen (the
 * signed-in user, the cached users to look at, picked or typed, today's date) and the cache screen (its size and a
 * button that clears it).
 */
class SettingsContent private constructor(private val body: @Composable () -> Unit) : Function2<Composer, Int, Unit> {
    constructor(context: Context, currentKey: MutableState<String>, selectedKey: MutableState<String?>, date: String, user: User) : this({
        Column(Modifier.padding(16.dp), Arrangement.spacedBy(8.dp)) {
            Text("Signed in as ${AppDispatchers.currentKey}")
            // A cached user's id typed here is picked on Done (LambdaDispatcher 14).
            TextField(currentKey.value, { currentKey.value = it }, singleLine = true, label = { Text("User id") },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done), keyboardActions = KeyboardActions(onDone = { LambdaDispatcher(context, currentKey, selectedKey, 14)(this) }))
            // Falls back from display name to username to id, and to an empty string when all
            // three are null.
            Text(user.displayName ?: user.username ?: user.id.orEmpty())
            // Lists the cached users' keys as they are at composition. Clicking one sets
            // selectedKey directly, without going through the Done handler.
            for (key in AppDispatchers.users.keys) {
                Text(key, Modifier.clickable { selectedKey.value = key })
            }
            Text(date)
        }
    })

    constructor(cache: CacheManager, scope: CoroutineScope, context: Context, clearing: MutableState<Boolean>, message: MutableState<String?>) : this({
        Column(Modifier.padding(16.dp), Arrangement.spacedBy(8.dp)) {
            Text("${cache.size() / 1024} KB cached")
            // clearing is set before the launch and reset only after clear returns, so the button
            // stays disabled while a clear runs.
            Button(onClick = {
                clearing.value = true
                scope.launch {
                    message.value = "Cleared ${cache.clear() / 1024} KB"
                    clearing.value = false
                }
            }, enabled = !clearing.value) { Text("Clear cache") }
            // The last result stays on screen until the next clear replaces it.
            message.value?.let { Text(it) }
        }
    })

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (body as (Composer, Int) -> Unit)(composer, changed)
}
