// R8's name for compose-runtime's DisposableEffectScope.
package F0

typealias L_2 = androidx.compose.runtime.DisposableEffectScope
