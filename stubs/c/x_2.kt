// Stands in for R8's copy of activity's OnBackPressedDispatcher as its enabled-callbacks update (e) is bound; hands on to hasEnabledCallbacks.
package c

import androidx.activity.OnBackPressedDispatcher

class x_2(private val dispatcher: OnBackPressedDispatcher) {
    var hasEnabledCallbacks = false

    fun e() {
        hasEnabledCallbacks = dispatcher.hasEnabledCallbacks()
    }
}
