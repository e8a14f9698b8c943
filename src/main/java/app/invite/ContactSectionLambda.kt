/*
 * Renders one of nine composable bodies, chosen by the constructor's variant: a large tab number,
 * five section headers that count contact relationships by type, a conversation value, or one of
 * two fixed chat headers. The scope argument is never read, and item is read only by variants 0
 * and 6, which cast it.
 */
package app.invite

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.conversation.ConversationList
import app.chat.store.AppDispatchers
import app.ui.chat.ChatSections
import app.ui.sections.SectionHeaders
import app.ui.theme.AppFonts
import chat.stoat.R

/** Animated-content and sticky-header bodies, picked by [variant]. */
class ContactSectionLambda(
    private val variant: Int,
) {
    @Composable
    operator fun invoke(scope: Any?, item: Any?) {
        // The variant is fixed for each instance, so an instance always draws the same branch. Any
        // value outside 0 to 7, such as 8 or -1, falls to the else branch.
        when (variant) {
            0 -> {
                // Throws ClassCastException unless item is a ContactTabState. Inactive tabs draw at
                // 40% opacity.
                val tab = item as ContactTabState
                Text(
                    text = tab.value.toString(),
                    modifier = Modifier.alpha(if (tab.active) 1f else 0.4f),
                    fontFamily = AppFonts.accentFamily,
                    style = MaterialTheme.typography.displayLarge.copy(fontSize = 48.sp, fontWeight = FontWeight.Bold),
                )
            }
            1 -> {
                // Counts are recomputed from the full relationships list on each recomposition.
                // Type matching is exact and case-sensitive, so "blocked" would not count here.
                SectionHeaders.countHeader(
                    stringResource(R.string.contacts_blocked),
                    AppDispatchers.contacts.relationships.filter { relationship -> relationship.type == "Blocked" }.size,
                )
            }
            2 -> {
                SectionHeaders.countHeader(
                    stringResource(R.string.contacts_incoming),
                    AppDispatchers.contacts.relationships.filter { relationship -> relationship.type == "Incoming" }.size,
                )
            }
            3 -> {
                SectionHeaders.countHeader(
                    stringResource(R.string.contacts_outgoing),
                    AppDispatchers.contacts.relationships.filter { relationship -> relationship.type == "Outgoing" }.size,
                )
            }
            4 -> {
                // Online and offline split only friends, by comparing online to true and to false.
                // A friend whose online is null is counted in neither header, so the two counts
                // can add up to fewer than all friends.
                SectionHeaders.countHeader(
                    stringResource(R.string.contacts_online),
                    AppDispatchers.contacts.relationships.filter { relationship -> relationship.type == "Friend" && relationship.online == true }.size,
                )
            }
            5 -> {
                SectionHeaders.countHeader(
                    stringResource(R.string.contacts_offline),
                    AppDispatchers.contacts.relationships.filter { relationship -> relationship.type == "Friend" && relationship.online == false }.size,
                )
            }
            6 -> {
                // As in variant 0, item must be a ConversationList or the cast throws.
                val conversations = item as ConversationList
                Text(
                    text = conversations.value.toString(),
                    style = MaterialTheme.typography.bodyLarge.copy(fontSize = 12.sp, fontWeight = FontWeight.Medium),
                )
            }
            7 -> {
                SectionHeaders.header(
                    content = ChatSections.primaryHeaderContent,
                )
            }
            else -> {
                // Uses the same header layout as variant 7, differing only in the content passed.
                SectionHeaders.header(
                    content = ChatSections.secondaryHeaderContent,
                )
            }
        }
    }
}
