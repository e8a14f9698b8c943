// R8's name for ui-unit's Density.
package N1

typealias c_2 = androidx.compose.ui.unit.Density
