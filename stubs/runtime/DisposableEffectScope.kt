// The renamer's name for compose-runtime's DisposableEffectScope.
package runtime

typealias DisposableEffectScope = androidx.compose.runtime.DisposableEffectScope
