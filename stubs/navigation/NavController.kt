// The renamer's name for navigation's NavHostController.
package navigation

typealias NavController = androidx.navigation.NavHostController
