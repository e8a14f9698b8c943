/*
 * Adds the emoji as a reaction to the message whose id is held in state, and then hides the sheet
 * and clears the sending flag.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.chat

import app.chat2.ReactionApi
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SaveAndResetLambda(
    private val channelId: String,
    private val emoji: String,
    private val sheet: SheetState,
    private val messageIdState: MutableState<String>,
    private val isSending: MutableState<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val value = messageIdState.value
        // If this call throws, the sheet stays open and isSending stays true.
        ReactionApi.addReaction(channelId, value, emoji)
        sheet.hide()
        isSending.value = false
    }
}
