package app.chat

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.chat.ColourState
import kotlinx.coroutines.CoroutineScope

/**
 * The channel screen's content under the age gate: the messages once [invoke] is told the gate is
 * unlocked, else the question whether to go on (which unlocks it) or back ([onDismiss]).
 */
class ConnectFormContent(
    val scope: CoroutineScope, val state: ChannelScreenViewModel, val onDismiss: () -> Unit,
    val pv: PaddingValues, val settings: Any, val enabled: Boolean, val onResult: (Any?) -> Unit,
    val scheme: ColourState, val hovered: MutableState<Any?>, val labelState: MutableState<Any?>,
    val menuState: MutableState<Any?>, val queryState: MutableState<Any?>, val expandedState: MutableState<Any?>,
    val tint: ColourState, val route: String, val context: Context, val savedState: MutableLongState,
    val onAction: (Any?, Any?) -> Unit, val focusState: MutableState<Any?>, val iconColor: ColourState,
    val onOpen: () -> Unit, val onClose: () -> Unit, val onRetry: () -> Unit, val contentColor: ColourState,
    val flags: Int, val selectedState: MutableState<Any?>, val pageIndex: Int
) {
    @Composable
    operator fun invoke(unlocked: Boolean) {
        if (unlocked) {
            LazyColumn(Modifier.fillMaxSize().padding(pv)) {
                items(state.messages) { item ->
                    Text(
                        when (item) {
                            is RegularMessage -> item.message.text.orEmpty()
                            is SystemMessage -> item.message.systemInfo ?: item.message.text.orEmpty()
                            is LoadingItem -> stringResource(R.string.channel_loading)
                            else -> ""
                        },
                        Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
                    )
                }
            }
        } else {
            Column(Modifier.fillMaxSize().padding(pv).padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
                Text(stringResource(R.string.age_gate_title))
                Row {
                    TextButton(onClick = onDismiss) { Text(stringResource(R.string.back)) }
                    Button(onClick = { state.ageGateUnlocked.value = true }) { Text(stringResource(R.string.continue_action)) }
                }
            }
        }
    }
}
