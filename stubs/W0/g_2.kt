// Stands in for R8's copy of compose-ui's internal FocusInvalidationManager (b onRequestApplyChanges, c activeFocusTargetFetcher, d/e pending target and event nodes, f scheduled).
package W0

import V.X_2

class g_2(val b: () -> Unit, val c: () -> A_2?) {
    val d = X_2()
    val e = X_2()
    var f = false
}
