/*
 * The scaffold body of the tabbed main screen as a Compose content slot. It passes the inner
 * padding, the nav controller and the tab state to TabPage; the tab bar writes the same tab state,
 * so the page follows the selected tab.
 */
package navgraph;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** NavGraphScreen's body: the page of the selected tab. */
public final class NavGraphBody implements Function3<PaddingValues, Composer, Integer, Unit> {
    private final NavHostController navController;
    private final MutableState tab;

    public NavGraphBody(NavHostController navController, MutableState tab) {
        this.navController = navController;
        this.tab = tab;
    }

    @Override
    public Unit invoke(PaddingValues padding, Composer composer, Integer changed) {
        NavGraphParts.TabPage(padding, navController, tab, composer, 0);
        return Unit.INSTANCE;
    }
}
