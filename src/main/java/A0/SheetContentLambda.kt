/*
 * One class holds the content of two sheets, chosen by the public constructor that builds it. Each
 * constructor stores its arguments in the untyped slots a to g, with a shape tag in front. Content
 * casts the first constructor's slots back to draw the reactions sheet. invoke casts the second
 * constructor's slots to add the settings rows to a lazy list. Each member's casts match only the
 * constructor paired with it.
 */
package A0

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.model.NotificationSetting
import app.chat.model.User
import app.chat.profile.userHeader
import app.chat.store.AppDispatchers
import app.chat.ui2.ModalSheetContent
import app.chat.store.Member
import app.chat.store.ServerChannels
import app.database.Channel
import kotlinx.coroutines.CoroutineScope

/**
 * The content of two sheets: the reactions sheet's tabs and user lists (drawn by [Content]), and the
 * user settings sheet's rows (as a lazy list's content).
 */
class SheetContentLambda private constructor(private val shape: Int, private val a: Any?, private val b: Any?, private val c: Any?,
    private val d: Any?, private val e: Any?, private val f: Any?, private val g: Any?) : (LazyListScope) -> Unit {

    /**
     * Shape 0, which Content reads: reactions maps each emoji to the ids of the users who reacted
     * with it, selected holds the chosen tab index, and tabs lists the emojis in tab order.
     */
    constructor(reactions: Map<String, List<String>>?, emojis: List<String>, selected: MutableIntState, scope: CoroutineScope,
        context: Context, tabs: SnapshotStateList<String>, channel: Channel) : this(0, reactions, emojis, selected, scope, context, tabs, channel)

    /**
     * Shape 1, which invoke reads: member and server may each be null, and the nickname row is
     * then left out; dismiss is stored as a one-argument function taking Unit.
     */
    constructor(member: Member?, user: User, setting: MutableState<NotificationSetting?>, identityOpen: MutableState<Boolean>,
        cardOpen: MutableState<Boolean>, server: ServerChannels?, dismiss: (Unit) -> Unit) : this(1, member, user, setting, identityOpen, cardOpen, server, dismiss)

    /** The reactions sheet: a tab per emoji, then the names of the users who reacted with the selected one. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        val reactions = a as Map<String, List<String>>?
        val selected = c as MutableIntState
        val tabs = f as SnapshotStateList<String>
        Column {
            // The row is drawn only when the list is not empty. With no tabs, coerceIn(0, -1)
            // would throw, because its range would be empty.
            if (tabs.isNotEmpty()) {
                // The clamp keeps the row's highlight valid when the stored index outlasts a
                // shorter list. For example, with 3 tabs and a stored 5, tab 2 is shown as
                // selected.
                PrimaryScrollableTabRow(selected.intValue.coerceIn(0, tabs.size - 1)) {
                    tabs.forEachIndexed { i, emoji ->
                        Tab(i == selected.intValue, { selected.intValue = i }, text = { Text(emoji + " " + (reactions?.get(emoji)?.size ?: 0)) })
                    }
                }
            }
            // getOrNull lists no users when the stored index is past the end, even though the row
            // above clamps its highlight. With 3 tabs and a stored 5, the row shows tab 2 but no
            // names appear.
            tabs.getOrNull(selected.intValue)?.let { emoji ->
                reactions?.get(emoji).orEmpty().forEach { id ->
                    val user = AppDispatchers.users[id]
                    // Falls back from display name to username to the raw id, so a user missing
                    // from AppDispatchers.users still gets a line.
                    Text(user?.displayName ?: user?.username ?: id, Modifier.fillMaxWidth().padding(16.dp))
                }
            }
        }
    }

    /** The user settings sheet's rows: header and nickname, the user's names and presence, user card, identity, notifications, close. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val member = a as Member?
        val user = b as User
        val setting = c as MutableState<NotificationSetting?>
        val identityOpen = d as MutableState<Boolean>
        val cardOpen = e as MutableState<Boolean>
        val server = f as ServerChannels?
        val dismiss = g as (Unit) -> Unit
        scope.item { userHeader(user, false) }
        // Needs both a server and a nickname; without either one, no nickname row is added.
        if (server != null && member?.nickname != null) scope.item { Text(member.nickname + " in " + server.name, style = MaterialTheme.typography.bodyMedium) }
        // ModalSheetContent's rows: username and tag, display name, presence.
        for (kind in 2..4) scope.item { ModalSheetContent(user, kind)(this) }
        scope.item { ListItem({ Text("User card") }, Modifier.clickable { cardOpen.value = true }) }
        scope.item { ListItem({ Text("Identity") }, Modifier.clickable { identityOpen.value = true }) }
        // Shows the setting's name, or Default while the state holds null. This row has no click
        // handler, unlike the rows around it.
        scope.item { ListItem({ Text("Notifications") }, supportingContent = { Text(setting.value?.name ?: "Default") }) }
        scope.item { ListItem({ Text("Close") }, Modifier.clickable { dismiss(Unit) }) }
    }
}
