package chat.stoat.activities

import androidx.appcompat.app.AppCompatActivity
import app.ui.ActivityCallback
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** Receives files shared into the app; injected once through ActivityCallback kind 1. */
class ShareTargetActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var injected = false
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityCallback(this, 1))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
