// The renamer's names for ui-text's LinkAnnotation (Url, Clickable) and LinkInteractionListener; listener is
// the annotation's linkInteractionListener.
package text

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

typealias LinkTarget = LinkAnnotation
typealias UrlLink = LinkAnnotation.Url
typealias ClickableLink = LinkAnnotation.Clickable
typealias LinkListener = LinkInteractionListener

val LinkAnnotation.listener: LinkInteractionListener? get() = linkInteractionListener
