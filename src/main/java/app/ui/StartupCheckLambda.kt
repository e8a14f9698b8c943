/*
 * Resumes a stored session at startup, retrying until the server accepts it or rejects it, and
 * then checks whether onboarding is still required. Each attempt first waits for a usable network,
 * and transient failures back off. A rejection logs out and starts the login greeting instead of
 * the onboarding check.
 */
package app.ui

import app.chat2.OnboardingState
import app.chat.store.AppDispatchers
import app.chat.store.showCached
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StartupCheckLambda(
    private val viewModel: SessionViewModel,
    private val token: String,
) {
    suspend fun run() {
        var delayMs = 2_000L
        // Retry with a doubling delay (capped at 60 s) until the session resumes
        // or the server rejects it.
        while (true) {
            while (!viewModel.isNetworkAvailable()) {
                delay(3_000L)
            }
            // Cancellation is rethrown so the coroutine running this loop still stops. Any other
            // throwable becomes this attempt's result.
            val restoreError = try {
                AppDispatchers.restoreSession(token)
                null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                e
            }

            if (restoreError == null) {
                break
            }

            // Walks the error and each of its causes, so a rejection wrapped inside another
            // exception still counts as invalid.
            val isInvalidSession = generateSequence(restoreError) { it.cause }
                .any { it.message == "InvalidSession" || it.message?.contains("InvalidSession") == true ||
                    it.message?.contains("401 Unauthorized") == true }
            if (isInvalidSession) {
                io.sentry.android.core.SentryLogcatAdapter.w("MainActivity", "Server rejected stored session (InvalidSession), logging out", restoreError)
                AppDispatchers.logout()
                viewModel.viewModelScope.launch { LoginGreetingAction(viewModel)() }
                return
            }

            io.sentry.android.core.SentryLogcatAdapter.w("MainActivity", "Transient error resuming session, retrying in ${delayMs}ms", restoreError)
            // Until the server answers, the conversations come from the local cache.
            if (delayMs == 2_000L) AppDispatchers.showCached()
            // delayMs equals 2 000 only after the first failure, so the cache is shown once. The
            // waits then run 2, 4, 8, 16 and 32 s, and after that stay at 60 s.
            delay(delayMs)
            delayMs = minOf(delayMs * 2, 60_000L)
        }

        // Route to onboarding when the resumed session still requires it.
        try {
            if (OnboardingState.isRequired(token)) {
                viewModel.viewModelScope.launch {
                    // A StateFlow drops a value equal to its current one. Emitting null first
                    // makes collectors see the onboarding route even if the flow already held it.
                    viewModel.tokenFlow.emit(null)
                    viewModel.tokenFlow.emit("register/onboarding")
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            io.sentry.android.core.SentryLogcatAdapter.w("MainActivity", "Could not check onboarding state (ignored)", e)
        }
    }
}
