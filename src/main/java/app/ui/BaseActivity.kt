/*
 * Wires Hilt injection into an activity by hand. It lazily builds one ActivityComponentManager and
 * exposes that manager's generated component. It also routes view model creation through Hilt's
 * activity factory and ties a SavedStateHandleHolder to the activity lifecycle. The holder is
 * fetched in onCreate and cleared in onDestroy, while a listener registered at construction
 * handles the context-available callback.
 */
package app.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import chat.stoat.activities.MainActivity
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    var savedStateHandleHolder: SavedStateHandleHolder? = null
    @Volatile
    var activityComponentManager: ActivityComponentManager? = null
    val componentLock = Any()
    @JvmField var injected = false

    init {
        // Every instance must be a MainActivity, or construction fails on this cast.
        addOnContextAvailableListener(ActivityCallback(this as MainActivity, 0))
    }

    final override fun generatedComponent(): Any =
        getComponentManager().generatedComponent()

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Holder setup is skipped when the application does not implement GeneratedComponentManager.
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder = getComponentManager().savedStateHandleHolder
            // An invalid holder gets the activity's default creation extras before any view model
            // reads it.
            if (savedStateHandleHolder!!.isInvalid) {
                savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // The holder is still null when the application is not a GeneratedComponentManager, so
        // nothing is cleared.
        savedStateHandleHolder?.let { holder -> holder.clear() }
    }

    /**
     * This uses double-checked locking. The volatile field makes a finished manager visible to
     * other threads, and the second null check inside the lock stops two racing threads from each
     * building one.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }
}
