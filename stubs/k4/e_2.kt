// R8's name for navigation's NavBackStackEntry.
package k4

typealias e_2 = androidx.navigation.NavBackStackEntry
