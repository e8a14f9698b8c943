/*
 * Supplies the Scaffold body as a plain Function3 so Java code can pass it: invoke hands the
 * padding, the selected-tab state and the nav controller to TabPage.
 */
package app.navigation2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The top-level host's body: the page of the selected tab. */
public final class NavScaffoldContent implements Function3<PaddingValues, Composer, Integer, Unit> {
    private final MutableState tab;
    private final NavController navController;

    public NavScaffoldContent(MutableState tab, NavController navController) {
        this.tab = tab;
        this.navController = navController;
    }

    @Override
    public Unit invoke(PaddingValues padding, Composer composer, Integer changed) {
        // The controller must be a NavHostController, or this cast throws ClassCastException.
        navgraph.NavGraphParts.TabPage(padding, (NavHostController) navController, tab, composer, 0);
        return Unit.INSTANCE;
    }
}
