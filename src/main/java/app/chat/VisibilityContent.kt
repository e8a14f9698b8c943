/*
 * Supplies the body of an AnimatedVisibility block chosen by kind. Kind 0 shows the pending
 * attachments row with upload progress, and every other kind shows one padded action button. Both
 * branches build their handlers from the shared ChannelScreenViewModel.
 */
package app.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.messages.PendingAttachmentsRow
import app.ui.components.ActionButton

/**
 * kind is fixed for the instance, so one object always renders the same branch.
 */
class VisibilityContent(val state: ChannelScreenViewModel, val kind: Int) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        when (kind) {
            0 -> {
                // The list is marked visible only while progress is above zero. Handlers are
                // remembered per state, so recomposition reuses them.
                PendingAttachmentsRow(
                    attachments = state.attachments,
                    visible = state.progress.value > 0f,
                    progress = state.progress.value,
                    onRemove = remember(state) { MessageListHandler(state,2) },
                    onSelect = remember(state) { MessageListHandler(state,3) },
                    true,
                    true,
                )
            }
            else -> {
                // The start and top padding offset the button from the content above and to its
                // left.
                Row(
                    Modifier.padding(start = 24.dp, top = 8.dp),
                ) {
                    // ChatStateAction(state, 3) is remembered with state as its key, so the button
                    // keeps the same handler until the view model instance changes.
                    ActionButton(
                        remember(state) { ChatStateAction(state,3) },
                        null,
                        false,
                        actionButtonLabel,
                        actionButtonIcon,
                        null,
                        null,
                        null,
                        null,
                    )
                }
            }
        }
    }
}
