package r6

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Composable lambdas of the records list; kind 7 is a record row's supporting line: how long ago it was created. */
class RelativeTimeLambda private constructor(private val body: @Composable () -> Unit) : Function2<Composer, Int, Unit> {
    constructor(kind: Int, record: Any?, relativeTime: CharSequence) : this({
        Text(relativeTime.toString())
    })

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (body as (Composer, Int) -> Unit)(composer, changed)
}
