package app.chat.emoji

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.emoji.EmojiIndex

/** A grid of the standard emojis under their headings; a tap hands the emoji to [onSelect]. */
@Composable
fun emojiPicker(onSelect: (String) -> Unit) {
    val context = LocalContext.current
    val index = remember { EmojiIndex.load(context) }
    LazyVerticalGrid(GridCells.Adaptive(44.dp), Modifier.fillMaxWidth()) {
        index.sections.forEach { (key, entries) ->
            item(span = { GridItemSpan(maxLineSpan) }) {
                Text(key.title, Modifier.padding(8.dp), style = MaterialTheme.typography.labelLarge)
            }
            items(entries) { entry ->
                Text(entry.emoji, Modifier.clickable { onSelect(entry.emoji) }.padding(6.dp), fontSize = 24.sp, textAlign = TextAlign.Center)
            }
        }
    }
}
