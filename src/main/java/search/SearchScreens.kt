/*
 * Builds the search results screen. SettingsFrame shows a title containing the query, and its body
 * lists one Text for each channel name that SearchViewModel.results returns for the filter and
 * query.
 */
package search

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.chat.R
import app.lambda.PathUtils
import app.settings.SettingsFrame

object SearchScreens {
    /** The channels matching [input] among those of kind [filter], each by name. */
    @JvmStatic
    fun screen(nav: NavController, filter: String, input: String, viewModel: SearchViewModel, composer: Composer, changed: Int) =
        PathUtils.compose(composer, changed) {
            SettingsFrame(nav, stringResource(R.string.search_results, input)) {
                // The results are read from the cached channels each time this body composes.
                viewModel.results(filter, input).forEach { Text(it) }
            }
        }
}
