// R8's names for compose-ui semantics: v_2 = SemanticsPropertyReceiver, a_2 = AccessibilityAction, the holders
// t_2.g (the paneTitle setter) and i_2.u (SemanticsActions.Dismiss), and SemanticsConfiguration.d = set.
package y1

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.paneTitle

typealias v_2 = SemanticsPropertyReceiver
typealias a_2<T> = AccessibilityAction<T>

object t_2 {
    fun g(receiver: SemanticsPropertyReceiver, title: String) { receiver.paneTitle = title }
}

object i_2 {
    @JvmField val u = SemanticsActions.Dismiss
}

fun <T> SemanticsConfiguration.d(key: SemanticsPropertyKey<T>, value: T) = set(key, value)
