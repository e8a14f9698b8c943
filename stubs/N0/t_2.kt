// R8's name for compose-runtime's internal ComposableLambdaImpl, a ComposableLambda; its constructor in R8's argument
// order (block, tracked, key) hands on to composableLambdaInstance(key, tracked, block). A block that is already a
// ComposableLambda (the Kotlin compiler wraps the app's own composable lambdas so) is that lambda: wrapping it again
// would hand it to a cast by arity that a ComposableLambda, implementing every arity, fails.
package N0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias t_2 = ComposableLambda

fun t_2(block: Any, tracked: Boolean, key: Int): ComposableLambda = block as? ComposableLambda ?: composableLambdaInstance(key, tracked, block)
