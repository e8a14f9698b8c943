package app.web.bridge

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import app.ui.ConfigBlock
import app.ui.fadeSpec400

/**
 * The app navigation host's transitions, by [index]: 26 enter (slide in from the end, fading in: ConfigBlock 5),
 * 27 exit (fade out), 28 pop enter (fade in), 29 pop exit (slide out to the end, fading out: ConfigBlock 6).
 */
class LambdaDispatcher(private val index: Int) : (AnimatedContentTransitionScope<*>) -> Any? {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): Any? = when (index) {
        26 -> ConfigBlock(5)(scope)
        27 -> fadeOut(fadeSpec400)
        28 -> fadeIn(fadeSpec400)
        else -> ConfigBlock(6)(scope)
    }
}
