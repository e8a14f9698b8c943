// Stands in for sentry-android-navigation's SentryNavigationListener (not served): records each destination change as a Sentry breadcrumb.
package io.sentry.android.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import io.sentry.Breadcrumb
import io.sentry.Sentry

/**
 * In this stub enableNavigationTracing is never read, unlike the library, which also traces each
 * destination change as a performance transaction.
 */
class SentryNavigationListener(
    private val enableNavigationBreadcrumbs: Boolean = true,
    private val enableNavigationTracing: Boolean = true,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (!enableNavigationBreadcrumbs) return
        val crumb = Breadcrumb()
        crumb.type = "navigation"
        crumb.category = "navigation"
        crumb.setData("state", "resumed")
        destination.route?.let { crumb.setData("to", it) }
        Sentry.addBreadcrumb(crumb)
    }
}
