// Stands in for constraintlayout-compose's ToolingUtils file facade: its public semantics key
// (DesignInfoDataKey) and the delegated-property table of its internal `designInfoProvider`.
package constraints

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoDataKey
import androidx.constraintlayout.compose.DesignInfoProvider
import kotlin.reflect.KProperty

/** The library's `designInfoProvider`, stored under the same key. */
private var SemanticsPropertyReceiver.designInfoProvider: DesignInfoProvider by DesignInfoDataKey

object SemanticsProperties {
    @JvmField val constraintKey = DesignInfoDataKey
    @JvmField val properties: Array<KProperty<*>> = arrayOf(SemanticsPropertyReceiver::designInfoProvider)
}
