// The renamer's name for foundation's MutableInteractionSource.
package app.interaction

typealias InteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource
