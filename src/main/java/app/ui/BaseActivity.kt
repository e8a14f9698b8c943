package app.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import chat.stoat.activities.MainActivity
import androidx.appcompat.app.AppCompatActivity as i_2
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as W2_2
import dagger.hilt.android.internal.managers.ActivityComponentManager as b_2
import dagger.hilt.android.internal.managers.SavedStateHandleHolder as c_2
import dagger.hilt.internal.GeneratedComponentManager as fa_b_2

abstract class BaseActivity : i_2(), fa_b_2<Any> {
    var settingsRepository: c_2? = null
    @Volatile
    var modelHolder: b_2? = null
    val componentLock = Any()
    @JvmField var injected = false

    init {
        addOnContextAvailableListener(ActivityCallback(this as MainActivity, 0))
    }

    final override fun generatedComponent(): Any =
        getComponentManager().generatedComponent()

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        W2_2.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Holder setup is skipped when the application does not implement fa.b_2.
        if (application is fa_b_2<*>) {
            settingsRepository = getComponentManager().savedStateHandleHolder
            // Filled only when empty, so a value kept across activity recreation is reused.
            if (settingsRepository!!.isInvalid) {
                settingsRepository!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Cleared so the retained holder keeps nothing from this destroyed activity.
        settingsRepository?.let { holder -> holder.clear() }
    }

    fun getComponentManager(): b_2 {
        // Double-checked locking: @Volatile makes the created instance visible to other threads,
        // and the second check inside the lock creates it at most once.
        if (modelHolder == null) {
            synchronized(componentLock) {
                if (modelHolder == null) {
                    modelHolder = b_2(this)
                }
            }
        }
        return modelHolder!!
    }
}
