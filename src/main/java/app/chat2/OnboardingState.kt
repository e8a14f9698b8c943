package app.chat2

import app.chat.store.AppDispatchers

/** Whether the signed-in account still has to finish onboarding, as the server says. */
object OnboardingState {
    suspend fun isRequired(token: String): Boolean =
        Regex("\"required\"\\s*:\\s*true").containsMatchIn(AppDispatchers.get("/onboarding", token))
}
