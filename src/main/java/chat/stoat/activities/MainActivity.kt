/*
 * Builds the session view model and registers a pre-draw listener on the content view. It then
 * composes the root screen from the view model's four state flows and three actions that launch
 * work in the view model's scope.
 */
package chat.stoat.activities

import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.BaseActivity
import app.ui.ClearLoginFlagsAction
import app.ui.ResetLoginFlagAction
import app.ui.ComposeContentLambda
import app.ui.MainActivityLookup
import app.ui.MainActivityPreDrawListener
import app.ui.RestoreSessionAction
import app.ui.SessionViewModel
import kotlinx.coroutines.launch
import theme.ThemeSpec

/** The program's start: restores the session and shows the root screen at the route it publishes. */
class MainActivity : BaseActivity() {
    /**
     * Resolves the view model lazily from the store, factory and extras that MainActivityLookup
     * kinds 1, 0 and 2 supply.
     */
    @Suppress("UNCHECKED_CAST")
    private val splash by ViewModelLazy(
        SessionViewModel::class,
        MainActivityLookup(this, 1) as () -> ViewModelStore,
        MainActivityLookup(this, 0) as () -> ViewModelProvider.Factory,
        MainActivityLookup(this, 2) as () -> CreationExtras,
    )

    fun splashViewModel(): SessionViewModel = splash

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val content = findViewById<View>(android.R.id.content)!!
        // The listener is registered before setContent, so it is in place before the first frame
        // is drawn.
        content.viewTreeObserver.addOnPreDrawListener(MainActivityPreDrawListener(this, content))
        setContent {
            val viewModel = splashViewModel()
            // Each flow's latest value is read as state, so any emission from it recomposes the
            // root screen.
            val route by viewModel.tokenFlow.collectAsState()
            val online by viewModel.authFlow.collectAsState()
            val busy by viewModel.busyFlow.collectAsState()
            val network by viewModel.networkFlow.collectAsState()
            // The work runs in the view model's scope, so it outlives this composition. The
            // trailing Unit makes each lambda return Unit rather than the launched Job.
            val retry = { viewModel.viewModelScope.launch { RestoreSessionAction(viewModel)() }; Unit }
            val dismiss = { viewModel.viewModelScope.launch { ClearLoginFlagsAction(viewModel).invoke() }; Unit }
            val cancel = { viewModel.viewModelScope.launch { ResetLoginFlagAction(viewModel).invoke() }; Unit }
            ComposeContentLambda(ThemeSpec(), route, online, null, busy, network, dismiss, null, cancel, retry, null, 0)
                .invoke(currentComposer, 1)
        }
    }

    /**
     * instanceId is a static mutable field shared by every instance.
     */
    companion object {
        @JvmField
        var instanceId = 0
    }
}
