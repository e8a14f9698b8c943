// The renamer's name for navigation's NavBackStackEntry.
package navigation

typealias StackEntry = androidx.navigation.NavBackStackEntry
