// Stands in for the part of androidx.navigation's Navigator that stays protected: its NavigatorState.
package navigation

import androidx.navigation.NavDestination
import androidx.navigation.Navigator

abstract class ScreenNavigator : Navigator<NavDestination>() {
    fun navigatorState() = state
}
