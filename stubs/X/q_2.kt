// R8's name for animation's AnimatedContentTransitionScope: a() = initialState, c() = targetState.
package X

import androidx.compose.animation.AnimatedContentTransitionScope

typealias q_2 = AnimatedContentTransitionScope<Any?>

fun AnimatedContentTransitionScope<*>.a(): Any? = initialState
fun AnimatedContentTransitionScope<*>.c(): Any? = targetState
