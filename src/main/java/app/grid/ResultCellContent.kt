package app.grid

import A0.i8_2
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.emoji.EmojiEntry
import app.emoji.EmojiIndex
import app.ui3.StateUpdateHandler

/**
 * One emoji cell of the picker grid: the entry at the item's index in [list], shown with the skin tone
 * in [filter]; a tap hands the entry to [onClick], a long press to [onLongClick]. Kind 2 is a search
 * result, kind 3 an entry of the full list; both draw the same cell.
 */
class ResultCellContent(
    val list: List<*>,
    val index: EmojiIndex,
    val onClick: (Any?) -> Unit,
    val onLongClick: (Any?) -> Unit,
    val filter: MutableState<Any?>,
    val kind: Int,
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, position: Int, composer: Composer, changed: Int) {
        val entry = list[position] as EmojiEntry
        val modifier = Modifier.combinedClickable(onLongClick = { onLongClick(entry) }) { onClick(entry) }
        i8_2.b(StateUpdateHandler(index, filter)(entry) as String, modifier, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyle(fontSize = 24.sp, textAlign = TextAlign.Center), composer, 0, 0, 131068)
    }
}
