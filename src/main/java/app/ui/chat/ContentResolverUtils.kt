package app.ui.chat

import android.content.Context
import android.net.Uri

object ContentResolverUtils {
    /** The first row's [column] of what the provider tells about [uri]; null when it has none. */
    fun queryColumn(context: Context, uri: Uri, column: String): String? =
        context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(column)
            if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
        }
}
