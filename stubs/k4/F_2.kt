// R8's name for navigation's Navigator.
package k4

typealias F_2 = androidx.navigation.Navigator<*>
