package app.chat.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.chat.R

/** Labels of the report dialog's buttons, one per step of the dialog. */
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
}
