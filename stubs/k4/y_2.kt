// R8's name for navigation's NavHostController.
package k4

typealias y_2 = androidx.navigation.NavHostController
