package app.chat.list

import app.lambda.ValidationState
import app.lambda.execute
import kotlinx.coroutines.CoroutineScope

/**
 * When action is null, invoking this does nothing and returns normally.
 */
class RunSuspendLambdaC(val action: ValidationState?) {
    suspend operator fun invoke(scope: CoroutineScope) {
        action?.execute()
    }
}
