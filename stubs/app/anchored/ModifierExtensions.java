// Stands in for material3's internal Modifier.childSemantics() (ChildParentSemantics.kt) that a selectable Surface adds last; hands on to it.
package app.anchored;

import androidx.compose.material3.internal.ChildParentSemanticsKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ModifierExtensions {
    public static Modifier wrap(Modifier modifier) {
        return ChildParentSemanticsKt.childSemantics(modifier, properties -> Unit.INSTANCE);
    }
}
