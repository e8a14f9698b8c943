package app.ui

import config.FeatureFlags

internal class WarmUpAction {
    /**
     * Suspends until the flags have warmed up and keeps no state of its own.
     */
    suspend operator fun invoke() {
        FeatureFlags.warmUp()
    }
}
