package app.form

import androidx.navigation.NavController
import app.query.SearchQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlin.coroutines.Continuation

/** Creates the account in [query], then goes to the login greeting; a failure is kept in the form's error. */
class CreateAccountAction(val query: SearchQuery, val nav: NavController, val form: FormState, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val body = buildJsonObject {
            put("email", query.email)
            put("password", query.password)
            if (query.invite.isNotEmpty()) put("invite", query.invite)
        }
        form.submit("/auth/account/create", body) ?: return
        nav.navigate("login/greeting")
    }
}
