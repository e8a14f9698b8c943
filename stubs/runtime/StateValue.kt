// The renamer's names for compose-runtime's MutableState (StateValue) and Composer.Empty (ComposerMarkers.EMPTY).
package runtime

typealias StateValue = androidx.compose.runtime.MutableState<Any?>

object ComposerMarkers {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}
