package app.chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.viewModelScope
import chat.stoat.R
import kotlinx.coroutines.launch

/** Channel screen actions by [kind]: 3 jumps the list back to the newest message. */
class ChatStateAction(private val viewModel: ChannelScreenViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { ScrollToNewestLambda(viewModel.listState)(this) }
    }
}

/** The label and icon of the channel screen's jump-to-newest button. */
val actionButtonLabel: Int = R.string.jump_to_newest
val actionButtonIcon: ImageVector get() = Icons.Filled.KeyboardArrowDown
