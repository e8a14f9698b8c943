/*
 * Reads the files and text shared to it from its intent. It composes the share sheet with them, a
 * Hilt view model, and finish as the sheet's close action.
 */
package chat.stoat.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import app.ui.ActivityCallback
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.ComposableAction
import app.ui.SessionViewModel2
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** Receives files shared into the app; injected once through ActivityCallback kind 1. */
class ShareTargetActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var injected = false
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // This is registered in init because context-available listeners are dispatched inside
        // super.onCreate; a listener added afterwards would never run.
        addOnContextAvailableListener(ActivityCallback(this, 1))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's activity factory wraps the default one, so hiltViewModel can build SessionViewModel2
     * here.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /** Opens the share sheet (ComposableAction kind 0) for the shared files (one for SEND, a list for SEND_MULTIPLE) and text. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For SEND_MULTIPLE a missing stream extra yields null; for any other action a missing one
        // yields an empty list.
        val uris = if (intent.action == Intent.ACTION_SEND_MULTIPLE) IntentCompat.getParcelableArrayListExtra(intent, Intent.EXTRA_STREAM, Uri::class.java)
            else listOfNotNull(IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java))
        setContent {
            // Missing shared text becomes an empty string. Passing finish lets the sheet close the
            // activity.
            ComposableAction(intent.getStringExtra(Intent.EXTRA_TEXT) ?: "", uris, ::finish, hiltViewModel<SessionViewModel2>(), 0)
                .invoke(currentComposer, 0)
        }
    }
}
