// R8's name for foundation's KeyboardActionScope.
package q0

typealias F0_2 = androidx.compose.foundation.text.KeyboardActionScope
