/*
 * Runs the feature check only while updateFlag is not true; a null or false value triggers a check
 * whose result replaces it.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope
import app.feature.FeatureCheck

internal class UpdateFlagLambda(
    private val viewModel: ChannelScreenViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (viewModel.updateFlag.value != true) {
            val result = FeatureCheck.check()
            viewModel.updateFlag.value = result
        }
    }
}
