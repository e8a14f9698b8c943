package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.chat.ChannelScreen
import app.chat.ui.NavHostContent
import app.navigation2.topNavBar
import app.settings.settingsRoutes
import app.model.schema.SessionInfo
import chat.stoat.R
import theme.ThemeSpec

/** The routes the session restore publishes, with the title each screen shows. */
private val routeTitles = mapOf(
    "login/greeting" to R.string.route_login_greeting,
    "main" to R.string.route_main,
    "chat" to R.string.route_chat,
    "register/onboarding" to R.string.route_onboarding,
)

/**
 * The root screen's body: offline with a retry while no route is known and no network is up, a
 * spinner while the route is still coming, then a NavHost started at the published route.
 */
fun ScreenContent(
    loading: MutableState<Boolean>,
    scale: State<Float>,
    secondaryScale: State<Float>,
    busy: Boolean,
    sessionInfo: SessionInfo?,
    networkError: Boolean,
    navController: NavHostController,
    startRoute: String?,
    online: Boolean,
    onRetryConnection: () -> Unit,
    onResult: ((String?) -> Unit)?,
    theme: ThemeSpec,
    pendingValue: MutableState<String?>,
    onSecondAction: (() -> Unit)?,
    onCancel: (() -> Unit)?,
    onDismiss: (() -> Unit)?,
): @Composable () -> Unit = {
    Surface(Modifier.fillMaxSize().graphicsLayer { scaleX = scale.value; scaleY = secondaryScale.value }) {
        when {
            startRoute != null -> key(startRoute) {
                NavHost(navController, startDestination = startRoute) {
                    for ((route, title) in routeTitles + (startRoute to (routeTitles[startRoute] ?: R.string.app_name))) {
                        // A restored session lands on "chat", the conversation list, or "main", the tabbed home.
                        composable(route) {
                            when (route) {
                                "chat" -> NavHostContent.ConversationListScreen(navController, currentComposer, 0)
                                "main" -> NavHostContent.NavGraphScreen(navController, currentComposer, 0)
                                "login/greeting" -> Greeting(navController)
                                "register/onboarding" -> Onboarding(navController)
                                else -> Centered { Text(stringResource(title)) }
                            }
                        }
                    }
                    // A conversation opened from the list: its channel screen.
                    composable("channel/{channelId}") { ChannelScreen(it.arguments?.getString("channelId")!!, navController) }
                    // A message's report, from its sheet.
                    composable("report/{messageId}") { app.report.ReportScreen(it.arguments?.getString("messageId")!!, navController) }
                    // The greeting's routes: "login", whose sign-in restores the new session as a start does, and
                    // "greet", whose Continue opens the account form.
                    composable("login") { LoginForm(navController, this, it, onRetryConnection) }
                    composable("greet", content = greetingRoute(navController, "greet", true) { navController.navigate("register") })
                    composable("register") { AccountForm(navController) }
                    // Discover, from the home's entry: its host behind the requirements dialog, which leads back.
                    composable("discover") { topNavBar(navController, currentComposer, 0) }
                    // The conversation list's Friends row.
                    composable("friends") { app.invite.FriendsScreen(navController) }
                    // The "You" tab's settings and changelog, and the settings screens.
                    settingsRoutes(navController)
                }
            }
            online -> Centered { CircularProgressIndicator() }
            else -> Centered {
                Text(stringResource(R.string.no_connection))
                Button(onClick = onRetryConnection) { Text(stringResource(R.string.retry)) }
            }
        }
        // The sign-in side's message (network flag) and busy state, each with the callback that clears it.
        if (networkError) Centered { Text(stringResource(R.string.no_connection)); onDismiss?.let { Button(onClick = it) { Text(stringResource(R.string.dismiss)) } } }
        if (busy) Centered { Text(stringResource(R.string.busy)); onCancel?.let { Button(onClick = it) { Text(stringResource(R.string.cancel)) } } }
    }
}

@Composable
private fun Centered(content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) { content() }
}
