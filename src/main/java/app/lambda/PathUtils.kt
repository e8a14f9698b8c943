package app.lambda

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Shared string and UI helpers that several files call by one name.
object PathUtils {
    @JvmStatic
    fun concat(value: Long, prefix: String, suffix: String): StringBuilder {
        val builder = StringBuilder()
        builder.append(prefix)
        builder.append(value)
        builder.append(suffix)
        return builder
    }

    /** Shows the string [resId] of [context] as a toast for [duration] (Toast.LENGTH_SHORT = 0). */
    @JvmStatic
    fun showMessage(context: android.content.Context, resId: Int, textContext: android.content.Context, duration: Int) {
        android.widget.Toast.makeText(context, textContext.getString(resId), duration).show()
    }

    /** Joins the pieces of a link in order; a null piece prints "null". */
    @JvmStatic
    fun join(a: String, b: String?, c: String, d: String?, e: String): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)

    /** The null checks a compiled navigation destination makes of its receiver and back-stack entry. */
    @JvmStatic
    fun checkComposableArgs(changed: Int?, receiver: Any?, receiverName: String, entry: Any?, entryName: String) {
        if (receiver == null) throw NullPointerException("$receiverName is null")
        if (entry == null) throw NullPointerException("$entryName is null")
    }

    fun join(first: String, second: String): String = first + second

    /** Shows the string [resId] of [context] as a toast on [display] for [duration]. */
    @JvmStatic
    fun showToast(context: Context, resId: Int, display: Context, duration: Int) {
        Toast.makeText(display, context.getString(resId), duration).show()
    }

    /** The theme's colours, read in a replace group keyed [key] that the caller ends. */
    @JvmStatic
    fun colorScheme(composer: Composer, key: Int): ColorScheme {
        composer.startReplaceGroup(key)
        return ColorScheme(MaterialColors.scheme(composer))
    }

    /** Composes [content] with [composer], the way compiled code calls a composable; [changed] are its flags. */
    @JvmStatic
    fun compose(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
