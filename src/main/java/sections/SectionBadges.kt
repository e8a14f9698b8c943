/*
 * Shows, as text, how many contact relationships have the type "Incoming". JvmName exposes this to
 * Java as SectionBadges.
 */
@file:JvmName("SectionBadges")

package sections

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.chat.store.AppDispatchers

@Composable
fun IncomingCount() {
    Text(AppDispatchers.contacts.relationships.count { it.type == "Incoming" }.toString())
}
