package app.lambda

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.chat2.postSafetyReportV2
import app.model.schema.ContentReportReasonV2
import app.report.ReportDialogLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The report screen's button actions. Each opens a step of the report dialog by putting the dialog's content
 * (a [ReportDialogLambda]) into the state the screen shows it from.
 * - 11 (scope, dialog, username, nav): reports the user; the dialog then shows Close (which leaves the screen), or
 *   OK when the server refused the report (which closes the dialog).
 * - 14 (scope, onReport, input, dialog): asks first: the dialog shows Report, which closes it and runs onReport(input).
 */
class ContextActionLambda(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val second: Any?,
    private val input: String,
    private val fourth: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 11) {
            val dialog = second as MutableState<Any?>
            val nav = fourth as NavController
            scope.launch {
                dialog.value = try {
                    postSafetyReportV2(input, ContentReportReasonV2.NoneSpecified, null)
                    ReportDialogLambda({ nav.popBackStack() }, 9)
                } catch (refused: Throwable) {
                    ReportDialogLambda({ dialog.value = null }, 7)
                }
            }
        } else {
            val onReport = second as (String) -> Unit
            val dialog = fourth as MutableState<Any?>
            dialog.value = ReportDialogLambda({
                dialog.value = null
                scope.launch { onReport(input) }
            }, 20)
        }
    }
}
