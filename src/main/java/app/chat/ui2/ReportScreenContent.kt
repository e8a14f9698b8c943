package app.chat.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.chat.R

/** Labels of the report dialog's buttons, one per step of the dialog, and the report screen's pieces. */
object ReportScreenContent {
    @JvmField val cancelContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }
    @JvmField val blockNoContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.no)) }
    @JvmField val errorOkContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.ok)) }
    @JvmField val secondCancelContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }
    @JvmField val closeContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.close)) }
    @JvmField val secondErrorOkContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.ok)) }
    @JvmField val thirdCancelContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }
    @JvmField val secondBlockNoContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.no)) }
    @JvmField val thirdErrorOkContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.ok)) }

    /** The report screen's row that opens the server's settings on the web: icon, title and line below. */
    @JvmField val headerContent: @Composable () -> Unit = { Icon(Icons.Default.Settings, null) }
    @JvmField val titleContent: @Composable () -> Unit = { Text(stringResource(R.string.server_settings)) }
    @JvmField val bodyContent: @Composable () -> Unit = { Text(stringResource(R.string.opens_in_browser)) }

    /** The hint in the report's details field. */
    @JvmField val detailsHintContent: @Composable () -> Unit = { Text(stringResource(R.string.report_details_hint)) }

    /** The label of the button that files the report. */
    @JvmField val buttonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.report)) }
}
