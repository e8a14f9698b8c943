// Stands in for material3's private ScaffoldLayout (the layout inside Scaffold): hands the slots on to the public Scaffold.
package app.lambda

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

object AppScaffold {
    /** [fabPosition] is FabPosition's value: 0 Start, 1 Center, 2 End, 3 EndOverlay. */
    @JvmStatic
    @Composable
    fun render(
        fabPosition: Int,
        topBar: @Composable () -> Unit,
        content: ComposableLambda,
        snackbar: @Composable () -> Unit,
        fab: @Composable () -> Unit,
        contentWindowInsets: WindowInsets,
        bottomBar: @Composable () -> Unit,
    ) {
        val position = listOf(FabPosition.Start, FabPosition.Center, FabPosition.End, FabPosition.EndOverlay)[fabPosition]
        Scaffold(
            topBar = topBar,
            bottomBar = bottomBar,
            snackbarHost = snackbar,
            floatingActionButton = fab,
            floatingActionButtonPosition = position,
            contentWindowInsets = contentWindowInsets,
            content = { padding: PaddingValues -> content.invoke(padding, currentComposer, 0) },
        )
    }
}
