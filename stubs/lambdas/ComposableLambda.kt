// The renamer's names for compose-runtime's ComposableLambda: the type, its constructor in R8's argument order
// (block, tracked, key), and rememberComposableLambda (ComposableLambdaFactory.remember); each hands on to the
// real one.
package lambdas

import androidx.compose.runtime.Composer

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

fun ComposableLambda(block: Any, tracked: Boolean, key: Int): ComposableLambda = N0.t_2(block, tracked, key)

object ComposableLambdaFactory {
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambda = N0.u_2.d(key, block, composer)
}
