package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lambda.PathUtils

/** A picker's options and the one picked, null until a pick. */
class PickerState(val options: List<String>) {
    val selected = mutableStateOf<String?>(null)
}

/** The picker's content while it is shown: its options, a click picking one (the picked one in bold colour). */
class PickerContentLambda(private val state: PickerState, private val kind: Int) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = PathUtils.compose(composer, changed) {
        Column {
            for (option in state.options) {
                val picked = option == state.selected.value
                Text(
                    option,
                    Modifier.fillMaxWidth().clickable { state.selected.value = option }.padding(8.dp),
                    color = if (picked) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                )
            }
        }
    }
}
