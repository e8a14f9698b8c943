/*
 * Lazily returns one of MainActivity's view-model components by selector: 0 the default factory, 1
 * the store, any other value the creation extras.
 */
package app.ui

import chat.stoat.activities.MainActivity

class MainActivityLookup(
    val activity: MainActivity,
    val selector: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (selector) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
