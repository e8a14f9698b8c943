// The renamer's names for compose-ui's Modifier and Alignment.TopStart (Alignments.base).
package app.ui

import androidx.compose.ui.Alignment

typealias Modifier = androidx.compose.ui.Modifier

object Alignments {
    @JvmField val base: Alignment = Alignment.TopStart
}
