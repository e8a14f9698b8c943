// The renamer's name for foundation's BorderStroke.
package app.foundation

typealias Border = androidx.compose.foundation.BorderStroke
