// R8's name for compose-runtime's Composer, as a parameter type.
package F0

typealias m_2 = androidx.compose.runtime.Composer
