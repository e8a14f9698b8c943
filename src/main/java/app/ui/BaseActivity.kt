package app.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import chat.stoat.activities.MainActivity
import app.chat2.W2_2

abstract class BaseActivity : i.i_2(), fa.b_2 {
    var settingsRepository: R3.c_2? = null
    @Volatile
    var modelHolder: da.b_2? = null
    val componentLock = Any()
    var injected = false

    init {
        l(ContextAvailableListener(this as MainActivity, 0))
    }

    final override fun a(): Any =
        getComponentManager().a()

    final override fun c(): ViewModelProvider.Factory =
        W2_2.a(this, super.c())

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Holder setup is skipped when the application does not implement fa.b_2.
        if (application is fa.b_2) {
            val retainedManager = getComponentManager().x as da.b_2
            settingsRepository = da.b_2.c(retainedManager.v, retainedManager.x as c.j)
                .get(da.d_2::class.java)
                .c
            // Filled only when empty, so a value kept across activity recreation is reused.
            if (settingsRepository!!.c == null) {
                settingsRepository!!.c = e()
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Cleared so the retained holder keeps nothing from this destroyed activity.
        settingsRepository?.let { holder -> holder.c = null }
    }

    fun getComponentManager(): da.b_2 {
        // Double-checked locking: @Volatile makes the created instance visible to other threads,
        // and the second check inside the lock creates it at most once.
        if (modelHolder == null) {
            synchronized(componentLock) {
                if (modelHolder == null) {
                    modelHolder = da.b_2(this, 0)
                }
            }
        }
        return modelHolder!!
    }
}
