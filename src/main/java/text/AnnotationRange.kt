package text

import androidx.compose.ui.text.AnnotatedString

/** A range of annotated text holding one annotation (a link, a style, a tag). */
typealias AnnotationRange = AnnotatedString.Range<AnnotatedString.Annotation>
