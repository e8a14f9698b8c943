/*
 * Restores a stored session and chooses the first route. With no usable token, the route depends
 * on whether the network is available. With a token, the stored credentials are installed in
 * AppDispatchers and the user is marked authenticated. A startup check is then launched in the
 * view model's scope.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import app.chat.store.AppDispatchers
import config.FeatureFlags
import kotlinx.coroutines.launch

internal class RestoreSessionAction(private val viewModel: SessionViewModel) {
    suspend operator fun invoke() {
        val store = viewModel.kvStorage
        val token = store.get("sessionToken")
        var sessionId : String?
        sessionId = store.get("sessionId") ?: ""
        if (token == null || token.isBlank()) {
            // authFlow holds the online result here. When online, the route is login/greeting.
            // When offline, no route is stored and only restoredFlow is raised.
            viewModel.authFlow.value = viewModel.isNetworkAvailable()
            if (viewModel.authFlow.value) {
                this.viewModel.storeSession("login/greeting")
            } else {
                this.viewModel.restoredFlow.value = true
            }
        } else {
            AppDispatchers.token = token
            AppDispatchers.id = sessionId
            this.viewModel.authFlow.value = true
            // The feature flag alone chooses between the main and chat routes for a restored
            // session.
            if (FeatureFlags.mainScreen.isEnabled()) {
                this.viewModel.storeSession("main")
            } else {
                this.viewModel.storeSession("chat")
            }
            // Start the startup check only when none is running yet.
            val job = this.viewModel.sessionFlow
            if (job == null || !job.isActive) {
                this.viewModel.sessionFlow = this.viewModel.viewModelScope.launch {
                    StartupCheckLambda(viewModel, token).run()
                }
            }
        }
    }
}
