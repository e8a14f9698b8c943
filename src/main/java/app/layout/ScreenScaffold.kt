/*
 * Wraps a screen's content in a Material Scaffold whose top bar shows a caller-given title and a
 * back arrow. Both title and content arrive as ComposableLambda and are invoked directly with the
 * current composer and no change flags.
 */
package app.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

/** A settings or debug screen: a top bar with [title] and a back arrow that leaves through [navController], then [content]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenScaffold(navController: NavController, title: ComposableLambda, content: ComposableLambda) {
    // The scaffold's inner padding goes on a Box around the content so the content sits below the
    // top bar; the back arrow calls navigateUp, which moves to the parent destination on the back
    // stack.
    Scaffold(topBar = {
        TopAppBar(title = { title(currentComposer, 0) }, navigationIcon = {
            IconButton(onClick = { navController.navigateUp() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
        })
    }) { padding -> Box(Modifier.padding(padding)) { content(currentComposer, 0) } }
}
