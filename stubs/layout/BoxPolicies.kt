// The renamer's name for foundation-layout's Box measure policy; hands on to app.box.BoxPolicies.
package layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object BoxPolicies {
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        app.box.BoxPolicies.measurePolicy(alignment, propagateMinConstraints)
}
