/*
 * Defines six screen composables, and each one passes its NavController, a file-level content
 * lambda and a body lambda to ScreenScaffold. Screen state is made with remember, so it lasts
 * while the screen stays in composition. The state objects themselves, not copies, are handed to
 * the body lambdas, so both sides read and write the same values. Five screens build their body
 * with rememberComposableLambda. placeholderScreen reuses a file-level value instead.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.cache.CacheManager
import app.chat.store.AppDispatchers
import app.forms.StateFormContent
import app.lambda.FeedbackCallback
import app.layout.ScreenScaffold
import app.chat.model.User
import app.screens.ScreenBodies
import app.ui.EditorContent
import app.ui.SettingsContent
import chat.stoat.ndk.FinalMarkdown
import java.text.DateFormat
import java.util.Date
import java.util.Locale

@Composable
fun markdownPreviewScreen(navController: NavController) {
    // Input starts empty and output starts null. EditorContent receives both state objects rather
    // than their values, so writes made through them reach the effect below.
    val input = remember { mutableStateOf("") }
    val output = remember { mutableStateOf<String?>(null) }

    // Hands the current output to the native markdown processor whenever it changes.
    LaunchedEffect(output.value) {
        // Output is null on first composition, so the effect ends without calling the processor.
        // The effect is keyed on the value, so setting the same string again does not restart it.
        val markdown = output.value ?: return@LaunchedEffect
        FinalMarkdown.process(markdown)
    }

    ScreenScaffold(navController, markdownPreviewContent, rememberComposableLambda(1114439219, true, EditorContent(input, output, 6)))
}

@Composable
fun notificationsScreen(navController: NavController) {
    // The count starts at 10 and, being remembered, survives recomposition. It goes back to 10
    // only when the screen leaves composition and is composed again.
    val notificationState = remember { mutableIntStateOf(10) }
    ScreenScaffold(navController, notificationsRouteContent, rememberComposableLambda(-2081483355, true, FeedbackCallback(notificationState, 9)))
}

@Composable
fun togglesScreen(navController: NavController) {
    // Level starts empty, message null and expanded false. StateFormContent gets all three state
    // objects.
    val level = remember { mutableStateOf("") }
    val message = remember { mutableStateOf<String?>(null) }
    val expanded = remember { mutableStateOf(false) }
    ScreenScaffold(navController, togglesContent, rememberComposableLambda(-480380973, true, StateFormContent(expanded, level, message, 2)))
}

@Composable
fun localeDateScreen(navController: NavController) {
    // currentKey may be null. This copy falls back to an empty string, while selectedKey below
    // keeps the null as is.
    val currentKey = remember { mutableStateOf(AppDispatchers.currentKey ?: "") }
    val selectedKey = remember { mutableStateOf(AppDispatchers.currentKey) }
    // Recomputed only when the selected key changes. Each key must map to a User, because
    // a missing entry makes the non-null cast throw.
    val user = remember(selectedKey.value) {
        AppDispatchers.entries.get(selectedKey.value) as User
    }
    val context = LocalContext.current
    // This has no key, so the date and the default Locale are read once on first composition and not
    // again on recomposition.
    val formattedDate = remember {
        DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(Date())
    }
    // currentKey and selectedKey are separate state objects, so a write to one is not seen in the
    // other. Only a change to selectedKey triggers a new user lookup.
    ScreenScaffold(navController, localeDateRoute, rememberComposableLambda(-836862787, true, SettingsContent(context, currentKey, selectedKey, formattedDate, user)))
}

@Composable
fun placeholderScreen(navController: NavController) {
    // This body is a shared file-level lambda, so no per-screen state reaches it.
    ScreenScaffold(navController, placeholderRoute, placeholderContentAlt)
}

@Composable
fun cacheSettingsScreen(navController: NavController) {
    val context = LocalContext.current
    // CacheManager is built once with the context from the first composition. It is reused on
    // recomposition, even if a later composition sees a different context.
    val cacheManager = remember { CacheManager(context) }
    // clearing starts false and operationMessage starts null. Both are passed to SettingsContent
    // together with the manager and scope.
    val clearing = remember { mutableStateOf(false) }
    val operationMessage = remember { mutableStateOf<String?>(null) }
    // This scope is cancelled when the screen leaves composition. Coroutines that SettingsContent
    // launches on it stop with the screen.
    val scope = rememberCoroutineScope()
    ScreenScaffold(navController, cacheSettingsContentAlt, rememberComposableLambda(-1184662633, true, SettingsContent(cacheManager, scope, context, clearing, operationMessage)))
}

/**
 * Each of these values is created once, when the file's top-level properties are initialized, and
 * every composition shares it. They are made with the tracked flag set to false, while the
 * remembered body lambdas above pass true.
 */
val markdownPreviewContent = composableLambdaInstance(-978871842, false, ScreenLambdas(0))
val markdownPreviewRoute = composableLambdaInstance(2065482310, false, ScreenLambdas(1))
val markdownPreviewRouteContent = composableLambdaInstance(-446751499, false, ScreenLambdas(2))
val markdownEditorContent = composableLambdaInstance(342988980, false, ScreenBodies(17))
val markdownPreviewRouteAlt = composableLambdaInstance(-1648028771, false, ScreenBodies(18))
val markdownPreviewAlt = composableLambdaInstance(1795960030, false, ScreenLambdas(3))
val markdownEditorAlt = composableLambdaInstance(1256870515, false, ScreenBodies(19))
val notificationsRouteContent = composableLambdaInstance(586248848, false, ScreenLambdas(4))
val notificationsContent = composableLambdaInstance(-2133891322, false, ScreenBodies(20))
val notificationsRouteAlt = composableLambdaInstance(-1915971779, false, ScreenBodies(21))
val togglesContent = composableLambdaInstance(772593406, false, ScreenLambdas(5))
val togglesRouteContent = composableLambdaInstance(1397506918, false, ScreenLambdas(6))
val togglesRouteAlt = composableLambdaInstance(-1764249187, false, ScreenLambdas(7))
val togglesPreviewContent = composableLambdaInstance(1665640972, false, ScreenLambdas(8))
val togglesAlt = composableLambdaInstance(-1345788021, false, ScreenBodies(22))
val togglesPreviewAlt = composableLambdaInstance(-592348492, false, ScreenBodies(23))
val togglesRouteAltContent = composableLambdaInstance(-1591835106, false, ScreenLambdas(9))
val localeDateRoute = composableLambdaInstance(162919592, false, ScreenLambdas(10))
val localeDateRouteContent = composableLambdaInstance(1815834777, false, ScreenLambdas(11))
val localeDateContent = composableLambdaInstance(-455632968, false, ScreenLambdas(12))
val placeholderRoute = composableLambdaInstance(-1632646904, false, ScreenLambdas(13))
val placeholderRouteContent = composableLambdaInstance(-728144528, false, ScreenLambdas(14))
val placeholderContent = composableLambdaInstance(-984774758, false, ScreenBodies(24))
val placeholderPreviewContent = composableLambdaInstance(-200833625, false, ScreenLambdas(15))
val placeholderPreviewAlt = composableLambdaInstance(2042081650, false, ScreenBodies(25))
val placeholderContentAlt = composableLambdaInstance(-350838819, false, ScreenBodies(26))
/**
 * cacheSettingsContentAlt comes from ScreenLambdas and is the content value cacheSettingsScreen
 * passes to ScreenScaffold.
 */
val cacheSettingsContentAlt = composableLambdaInstance(-96337982, false, ScreenLambdas(16))
val cacheSettingsRouteContent = composableLambdaInstance(-951589900, false, ScreenBodies(27))
val cacheSettingsContent = composableLambdaInstance(314480885, false, ScreenBodies(28))
