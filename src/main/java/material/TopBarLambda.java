/*
 * Draws the navigation graph's tab bar as a Compose content slot, handing it the shared tab state
 * so that a tab tapped in the bar changes the page the body shows.
 */
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** NavGraphScreen's bar (kind 17): its tabs, selecting into the saved tab state. */
public final class TopBarLambda implements Function2<Composer, Integer, Unit> {
    private final MutableState tab;

    public TopBarLambda(MutableState tab, int kind) {
        this.tab = tab;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        navgraph.NavGraphParts.TabBar(tab, composer, 0);
        return Unit.INSTANCE;
    }
}
