/*
 * Takes an invite link from its intent, runs InviteAction in the lifecycle scope against a
 * SessionHolder, and hosts a small navigation graph. The invite route shows the code, a spinner
 * and any error; a joined channel id then moves the host to that channel.
 */
package chat.stoat.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.chat.ChannelScreen
import app.invite.InviteAction
import app.session.SessionHolder
import app.session.UriWrapper
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch

/**
 * Joins the invite its intent's data links to (InviteAction), showing the code while it runs, then opens the joined channel
 * (with the report screen its message sheet opens).
 */
class InviteActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    /**
     * Hilt's activity component, built on first use by generatedComponent.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }
    private val session = SessionHolder()
    /**
     * Passed to InviteAction; the invite route shows a spinner while it is true.
     */
    private val joining = mutableStateOf(false)

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory in Hilt's activity factory, so view models in this activity can be
     * injected.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An intent without data has no invite to join, so the activity finishes and composes
        // nothing.
        val link = intent.data ?: return finish()
        lifecycleScope.launch { InviteAction(session, UriWrapper(link), joining)(this) }
        setContent {
            val navController = rememberNavController()
            NavHost(navController, "invite") {
                // Shows the link's last path segment, or the whole scheme-specific part when the
                // link has none.
                composable("invite") { Column { Text(link.lastPathSegment ?: link.schemeSpecificPart); if (joining.value) CircularProgressIndicator(); session.error.value?.let { Text(it) } } }
                composable("channel/{channelId}") { ChannelScreen(it.arguments?.getString("channelId")!!, navController) }
                // A message's report, from the channel's message sheet.
                composable("report/{messageId}") { app.report.ReportScreen(it.arguments?.getString("messageId")!!, navController) }
            }
            // The effect is keyed on the joined id, so navigation happens once per id and not on
            // every recomposition.
            session.joined.value?.let { LaunchedEffect(it) { navController.navigate("channel/$it") } }
        }
    }
}
