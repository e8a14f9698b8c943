/*
 * Suspends while animating a ScrollState toward an offset estimated from the selected key's
 * position among the map entries. Each earlier entry counts as a 41 dp row, plus 50 px more per
 * entry when the selection is a section. The scroll amount is relative to the current value.
 */
package app.ui3

import androidx.compose.runtime.State
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import android.util.TypedValue
import android.view.View
import app.emoji.EmojiKey
import app.emoji.EmojiSection
import kotlinx.coroutines.CoroutineScope

// Scrolls so that the entry matching the selected key comes into view.
class ScrollToSelectionLambda(
    val positions: Map<EmojiKey, Pair<Int, Int>>,
    val view: View,
    val selectedKey: State<*>,
    val scrollState: ScrollState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val index = positions.entries.indexOfFirst { it.key == selectedKey.value }
        // Unit 1 is dip, so this converts 41 dp to whole pixels for the display's density.
        val headerHeightPx = TypedValue.applyDimension(1, 41f, view.resources.displayMetrics).toInt()
        // With index 3 and a density of 2.0, the header is 82 px, so the target is 3*(82+50)=396
        // for a section and 246 otherwise.
        val totalHeight = index * if (selectedKey.value is EmojiSection) headerHeightPx + 50 else headerHeightPx
        scrollState.animateScrollBy((totalHeight - scrollState.value).toFloat(), SpringSpec())
    }
}
