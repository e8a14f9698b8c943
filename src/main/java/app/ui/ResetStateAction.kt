/*
 * Resets a loading flag to false and a token to null. It can be called directly, or used as a
 * two-argument function whose arguments it ignores.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

internal class ResetStateAction(private val loadingState: MutableState<Boolean>, private val tokenState: MutableState<String?>) : Function2<Any?, Any?, Any?> {
    /** The LaunchedEffect block StatusContent builds: (loading, token, continuation). */
    @Suppress("UNCHECKED_CAST")
    constructor(loadingState: MutableState<*>, tokenState: MutableState<*>, completion: Continuation<*>?) : this(loadingState as MutableState<Boolean>, tokenState as MutableState<String?>)

    fun invoke() {
        loadingState.value = false
        tokenState.value = null
    }

    /**
     * Both arguments are ignored. The reset runs synchronously before Unit is returned.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        invoke()
        return Unit
    }
}
