// R8's name for ui-text's AnnotatedString: b(start, tag, end) = getStringAnnotations(tag, start, end).
package B1

import androidx.compose.ui.text.AnnotatedString

typealias i_2 = AnnotatedString

fun AnnotatedString.b(start: Int, tag: String, end: Int) = getStringAnnotations(tag, start, end)
