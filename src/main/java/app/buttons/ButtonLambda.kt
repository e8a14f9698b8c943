package app.buttons

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.chat.R
import app.lambda.PathUtils
import app.ui.SequentialAction

/** A dialog button that runs [first], then [second]: kind 1 is labelled Leave, any other kind Reset. */
class ButtonLambda(private val first: () -> Unit, private val second: () -> Unit, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = PathUtils.compose(composer, changed) {
        TextButton({ SequentialAction(first, second, kind).invoke() }) { Text(stringResource(if (kind == 1) R.string.leave else R.string.reset)) }
    }
}
