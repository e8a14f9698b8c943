/*
 * Handles effect callbacks by kind. Kind 0 casts its argument to a ChatItem and launches
 * ToggleMentionOnReplyLambda for it. Any other kind expects a DisposableEffectScope, launches
 * LoadOnceLambda and returns a DisposableHandle holding that job.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.lambda.DisposableHandle
import androidx.compose.runtime.DisposableEffectScope
import app.conversation.ChatItem

internal class EffectHandler(
    private val scope: CoroutineScope,
    private val viewModel: ChannelScreenViewModel,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = when (kind) {
        0 -> {
            val message = argument as ChatItem
            scope.launch { ToggleMentionOnReplyLambda(viewModel, message)(this) }
            Unit
        }
        else -> {
            argument as DisposableEffectScope
            val job = scope.launch { LoadOnceLambda(viewModel)(this) }
            DisposableHandle(job, 14)
        }
    }
}
