// Stands in for compose ui-text's private AnnotatedString.Builder.MutableRange: a style still open at [start].
package app.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

class PendingStyle(@JvmField val item: SpanStyle, @JvmField val start: Int, @JvmField var end: Int = Int.MIN_VALUE, @JvmField val tag: String = "") {
    fun finish(defaultEnd: Int): AnnotatedString.Range<SpanStyle> =
        AnnotatedString.Range(item, start, if (end == Int.MIN_VALUE) defaultEnd else end, tag)
}
