// The renamer's name for ui-text's AnnotatedString: lookup(start, tag, end) = getStringAnnotations(tag, start, end).
package clipboard

import androidx.compose.ui.text.AnnotatedString

typealias ClipboardData = AnnotatedString

fun AnnotatedString.lookup(start: Int, tag: String, end: Int) = getStringAnnotations(tag, start, end)
