// R8's holder of animation's AnimatedContent helpers: c(enter, exit) = enter togetherWith exit.
package androidx.compose.animation

object a_2 {
    fun c(enter: EnterTransition, exit: ExitTransition): ContentTransform = enter togetherWith exit
}
