/*
 * Launches KeyboardDismissedLambda in the view model scope when the configuration's keyboard value
 * has bit 2 set; otherwise nothing happens.
 */
package app.chat

import android.content.res.Configuration
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class KeyboardChangeLambda(
    private val configuration: Configuration,
    private val viewModel: ChannelScreenViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // For example, keyboard values 2 and 3 pass this test, and 1 does not.
        if ((configuration.keyboard and 2) != 0) {
            viewModel.viewModelScope.launch {
                KeyboardDismissedLambda(viewModel).invoke(this)
            }
        }
    }
}
