/*
 * Moves colours between a colour state, the settings' named colour map and the clipboard, as
 * suspend blocks run with a scope. Save and Restore copy one named colour as an ARGB int. Copy
 * writes every saved colour as "name #AARRGGBB" lines, and Paste reads such lines back through
 * parseColourCodes, which the picker's hex field also uses.
 */
package app.chat.ui2

import android.content.ClipData
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import config.SettingsStore
import kotlinx.coroutines.CoroutineScope

/** Saves the colour in [holder] under [key] in the settings. */
class SaveColourCoroutine(val store: SettingsStore, val key: String, val holder: MutableState<Any?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The holder must hold a Color; it is stored as its ARGB int.
        store.colours[key] = (holder.value as Color).toArgb()
    }
}

/** Puts the colour saved under [key] back into [holder]; nothing changes when none is saved. */
class RestoreColourCoroutine(val store: SettingsStore, val key: String, val holder: MutableState<Any?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val saved = store.colours[key] ?: return
        holder.value = Color(saved)
    }
}

/** Reads "name #AARRGGBB" lines from the clipboard into the saved colours. */
class PasteColoursCoroutine(val context: Context, val settings: SettingsStore, val clipboard: Clipboard) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the clipboard's first item is read; an empty clipboard yields "", which parses to
        // no colours and shows "Pasted 0 colours".
        val text = clipboard.getClipEntry()?.clipData?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context) ?: ""
        val read = parseColourCodes(text.toString())
        // Pasted names overwrite saved colours of the same name and leave the others.
        settings.colours.putAll(read)
        Toast.makeText(context, "Pasted ${read.size} colours", Toast.LENGTH_SHORT).show()
    }
}

/** Puts the saved colours on the clipboard as "name #AARRGGBB" lines. */
class CopyColoursCoroutine(val context: Context, val settings: SettingsStore, val clipboard: Clipboard) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // %08X writes the int's bits as eight hex digits, alpha first: 0xFFFF8800.toInt() is
        // written "#FFFF8800".
        val text = settings.colours.entries.joinToString("\n") { (name, argb) -> "$name ${"#%08X".format(argb)}" }
        clipboard.setClipEntry(ClipEntry(ClipData.newPlainText("colours", text)))
        Toast.makeText(context, "Copied ${settings.colours.size} colours", Toast.LENGTH_SHORT).show()
    }
}

/**
 * A line counts only with exactly two whitespace-separated parts, the last being 6 or 8 hex digits
 * with an optional "#". Six digits get full alpha: "accent #FF8800" maps accent to 0xFFFF8800.
 * Other lines are skipped, and of repeated names the last wins.
 */
fun parseColourCodes(text: String): Map<String, Int> = text.lines().mapNotNull { line ->
    val parts = line.trim().split(Regex("\\s+"))
    val hex = parts.lastOrNull()?.removePrefix("#")
    if (parts.size != 2 || hex == null || (hex.length != 6 && hex.length != 8)) return@mapNotNull null
    val value = hex.toLongOrNull(16) ?: return@mapNotNull null
    parts[0] to (if (hex.length == 6) value or 0xFF000000L else value).toInt()
}.toMap()
