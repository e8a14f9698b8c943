package app.form

import androidx.navigation.NavController

/** Navigation callbacks by [kind]: 7 goes back one screen. */
class NavigateLambda(val nav: NavController, val kind: Int) : () -> Unit {
    override fun invoke() {
        nav.popBackStack()
    }
}
