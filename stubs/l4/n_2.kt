// R8's name for navigation-compose's DialogNavigator.
package l4

typealias n_2 = androidx.navigation.compose.DialogNavigator
