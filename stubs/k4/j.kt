// R8's name for navigation's NavController: a(route, builder) = navigate(route, builder).
package k4

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

typealias j = NavController

fun NavController.a(route: String, builder: NavOptionsBuilder.() -> Unit) = navigate(route, builder)
