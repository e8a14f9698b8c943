package app.chat

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDrawerState
import androidx.compose.foundation.lazy.LazyColumn
import app.lambda.SectionBuilderFunction
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import app.chat.store.AppDispatchers
import app.ui.ReferenceDispatch

/**
 * The channel screen the root NavHost opens for a ChannelDestination: the view model is reset to [channelId]
 * (InitStateLambda), and its body is AgeGateContent, whose composer sends through onResult; back pops the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChannelScreen(channelId: String, navController: NavController) {
    val vm: ChannelScreenViewModel = hiltViewModel()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val colour = rememberUpdatedState(MaterialTheme.colorScheme.primary)
    LaunchedEffect(channelId) { InitStateLambda(vm, channelId)(this) }
    // The adults-only question stands before a channel marked nsfw only.
    remember(channelId) { vm.ageGateUnlocked.value = AppDispatchers.channels[channelId]?.nsfw != 1L }
    val body = remember(vm, channelId) {
        fun state() = mutableStateOf<Any?>(null)
        AgeGateContent(
            vm, { navController.popBackStack() }, scope, vm.store, true,
            { ReferenceDispatch(vm)() },
            colour, state(), state(), state(), state(), state(), colour, "channel/$channelId", context,
            mutableLongStateOf(0), { _, _ -> }, state(), colour, {}, {}, { scope.launch { clearError(vm) } }, colour, 0, state(), 0,
        )
    }
    // A server's channel opens a drawer of the server's channels from the server's name (SectionBuilderFunction 1).
    val server = vm.channel.value?.server?.let { AppDispatchers.servers[it] }
    val drawer = rememberDrawerState(DrawerValue.Closed)
    ModalNavigationDrawer({ ModalDrawerSheet { if (drawer.targetValue == DrawerValue.Open) LazyColumn { SectionBuilderFunction(server?.channelIds, null, null, { id: Any? -> navController.navigate("channel/$id") }, scope, drawer, null, 1)(this) } } }, drawerState = drawer, gesturesEnabled = server != null) {
    Scaffold(topBar = { TopAppBar({ Text(vm.channel.value?.name ?: channelId) }, navigationIcon = { server?.let { TextButton({ scope.launch { drawer.open() } }) { Text(it.name) } } }, actions = { app.invite.ChannelActions(channelId, navController) }) }) { padding ->
        // An author's sheet opens the direct message with them on this screen's NavController.
        CompositionLocalProvider(app.chat.ui2.LocalNavController provides navController) { body(padding) }
    }
    }
    MessageSheet(vm, navController)
}
