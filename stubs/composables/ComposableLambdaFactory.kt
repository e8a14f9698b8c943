// The renamer's name for rememberComposableLambda(key, tracked = true, block) called with a composer: create; hands on
// to N0.u_2 with the composer a runtime.ComposeScopeImpl holds.
package composables

import androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdaFactory {
    @JvmStatic
    fun create(key: Int, block: Any, composer: runtime.ComposeScopeImpl): ComposableLambda = N0.u_2.d(key, block, composer.composer)
}
