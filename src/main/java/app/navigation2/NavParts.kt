@file:JvmName("NavParts")

package app.navigation2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import chat.stoat.R
import discover.DiscoverPlaceholder

/** The requirements dialog's title (kind 28) or text (kind 29). */
@Composable
fun GateText(kind: Int) {
    Text(stringResource(if (kind == 28) R.string.discover_unavailable else R.string.discover_needs_web_view))
}

/** The requirements dialog's button: OK runs [onClose]. */
@Composable
fun GateConfirm(onClose: Function0<*>?) {
    TextButton({ onClose?.invoke() }) { Text(stringResource(R.string.ok)) }
}

/** The top-level host's bar: the app's name and a back arrow that leaves through [topNav]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(topNav: NavController) {
    TopAppBar(title = { Text(stringResource(R.string.app_name)) }, navigationIcon = {
        IconButton(onClick = { topNav.navigateUp() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back)) }
    })
}

/** The discover page in the host's own nav graph on [innerNav]. */
@Composable
fun DiscoverHost(innerNav: NavHostController) {
    NavHost(innerNav, startDestination = "discover") {
        composable("discover") { Column(Modifier.fillMaxSize()) { DiscoverPlaceholder() } }
    }
}
