// The renamer's name for compose-runtime's Composer.Companion: EMPTY = Composer.Empty, the slot value of a remember
// not yet written.
package runtime

object ComposerCompanion {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}
