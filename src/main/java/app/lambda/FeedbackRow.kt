/*
 * Builds a lazy-list item with a clickable feedback row that opens the store page of the package
 * [context] belongs to.
 */
package app.lambda

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import chat.stoat.R
import helpers.ContextUtils

/** The settings sheet's "feedback" row: opens the app's store page. */
fun FeedbackRow(context: Context, kind: Int): @Composable LazyItemScope.() -> Unit = {
    ListItem(
        headlineContent = { Text(stringResource(R.string.feedback)) },
        modifier = Modifier.clickable {
            // The package name is read from context at click time, so the link follows whatever
            // package the app runs as.
            ContextUtils.openUrl(context, "https://play.google.com/store/apps/details?id=" + context.packageName)
        },
    )
}
