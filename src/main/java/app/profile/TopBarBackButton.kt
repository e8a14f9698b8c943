/*
 * A composable lambda object for a top bar's back icon: a click pops the back stack of the
 * NavController it was built with.
 */
package app.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.chat.R
import app.lambda.PathUtils

/** A top bar's back button: goes back on [nav] (the one kind callers build, 3). */
class TopBarBackButton(private val nav: NavController, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = PathUtils.compose(composer, changed) {
        // popBackStack leaves the current entry; on a stack with nothing to pop it returns false
        // and nothing changes.
        IconButton({ nav.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back)) }
    }
}
