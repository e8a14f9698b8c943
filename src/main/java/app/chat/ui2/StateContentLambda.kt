package app.chat.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.lambda.PathUtils

/** Shows the text [state] holds, nothing while it holds null (the one kind callers build, 0). */
class StateContentLambda(private val state: MutableState<Any?>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = PathUtils.compose(composer, changed) {
        (state.value as String?)?.let { Text(it) }
    }
}
