package app.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.ChatApplication
import app.chat.store.AppDispatchers
import app.model.schema.KeyValueStore
import config.FeatureFlags
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.chat.LauncherAction
import app.form.FormState
import app.ui3.DispatchingAction
import chat.stoat.R

/** The greeting a signed-out start lands on: log in ([LoginGreetAction] 1, "login") or sign up (its other kind, "greet"). */
@Composable
internal fun Greeting(nav: NavHostController) = Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
    Text(stringResource(R.string.route_login_greeting))
    Button(onClick = { LoginGreetAction(nav, 1)() }) { Text(stringResource(R.string.log_in)) }
    Button(onClick = { LoginGreetAction(nav, 2)() }) { Text(stringResource(R.string.sign_up)) }
}

/** A greeting route's content: [ComposableScreen] (back, the route, continue) as a NavHost destination's body. */
@Suppress("UNCHECKED_CAST")
internal fun greetingRoute(nav: NavHostController, route: String, enabled: Boolean, onContinue: () -> Unit) =
    ComposableScreen(nav, route, enabled, onContinue) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

/** The sign-in and account forms' email and password fields. */
@Composable
private fun CredentialFields(form: FormState) {
    TextField(form.primaryInput.value, { form.primaryInput.value = it }, label = { Text(stringResource(R.string.email)) })
    TextField(
        form.secondaryInput.value, { form.secondaryInput.value = it }, label = { Text(stringResource(R.string.password)) },
        visualTransformation = PasswordVisualTransformation(),
    )
}

/**
 * "login": email and password ([FormState]) over [ComposableScreen], whose Continue, on once both hold text, signs in
 * with the server's session login and stores the session where a start reads it; [onSignedIn] then restores it as a
 * start does ([RestoreSessionAction]). The server's refusal shows here.
 */
@Composable
internal fun LoginForm(nav: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry, onSignedIn: () -> Unit) {
    val form = viewModel<FormState>()
    val store = (LocalContext.current.applicationContext as ChatApplication).keyValueStore
    val coroutines = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().padding(16.dp), Arrangement.spacedBy(8.dp)) {
        CredentialFields(form)
        form.error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        val filled = form.primaryInput.value.isNotBlank() && form.secondaryInput.value.isNotBlank()
        ComposableScreen(nav, "login", filled) { coroutines.launch { signIn(form, store, onSignedIn) } }.invoke(scope, entry, currentComposer, 0)
    }
}

private suspend fun signIn(form: FormState, store: KeyValueStore, onSignedIn: () -> Unit) {
    val body = buildJsonObject { put("email", form.primaryInput.value); put("password", form.secondaryInput.value) }
    val session = Json.parseToJsonElement(form.submit("/auth/session/login", body) ?: return).jsonObject
    store.putString("sessionToken", session.getValue("token").jsonPrimitive.content)
    store.putString("sessionId", session.getValue("_id").jsonPrimitive.content)
    onSignedIn()
}

/**
 * "register/onboarding", where StartupCheckLambda sends an account with no username yet: the name it picks, with which
 * Continue completes onboarding on the server, then goes on to the signed-in route; the server's refusal shows here.
 */
@Composable
internal fun Onboarding(nav: NavHostController) {
    val form = viewModel<FormState>()
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().padding(16.dp), Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.route_onboarding))
        TextField(form.primaryInput.value, { form.primaryInput.value = it }, label = { Text(stringResource(R.string.username)) })
        form.error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Button(onClick = { scope.launch { completeOnboarding(form, nav) } }, enabled = form.primaryInput.value.isNotBlank()) {
            Text(stringResource(R.string.continue_action))
        }
    }
}

private suspend fun completeOnboarding(form: FormState, nav: NavHostController) {
    val body = buildJsonObject { put("username", form.primaryInput.value) }
    val user = AppDispatchers.user(Json.parseToJsonElement(form.submit("/onboarding/complete", body) ?: return).jsonObject)
    AppDispatchers.users[user.id!!] = user
    // The route a restored session lands on (RestoreSessionAction).
    nav.navigate(if (FeatureFlags.mainScreen.isEnabled()) "main" else "chat") { popUpTo(nav.graph.id) { inclusive = true } }
}

/**
 * The account form: email, password and an optional invite ([FormState]), submitted by [DispatchingAction] 2, which
 * creates the account and goes back to the greeting, or shows the server's refusal here; it says to check the mail,
 * and opens the mail app ([LauncherAction] 2).
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun AccountForm(nav: NavHostController) {
    val form = viewModel<FormState>()
    val mail = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    Column(Modifier.fillMaxSize().padding(16.dp), Arrangement.spacedBy(8.dp)) {
        CredentialFields(form)
        TextField(form.optionalInput.value.orEmpty(), { form.optionalInput.value = it }, label = { Text(stringResource(R.string.invite_optional)) })
        form.error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Button(onClick = { DispatchingAction(2, form, nav)() }) { Text(stringResource(R.string.create_account)) }
        Text(stringResource(R.string.check_mail))
        TextButton(onClick = LauncherAction(mail as ManagedActivityResultLauncher<Any?, *>, 2)) { Text(stringResource(R.string.open_mail)) }
    }
}
