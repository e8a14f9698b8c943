// R8's name for compose-runtime's CompositionLocalMap.
package F0

typealias v0_2 = androidx.compose.runtime.CompositionLocalMap
