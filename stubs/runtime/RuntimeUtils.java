package runtime;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The renamer's holder of compose-runtime calls: stateOf = mutableStateOf(value) with the structural policy,
 * flags = updateChangedFlags; each hands on to the real one.
 */
public final class RuntimeUtils {
    public static MutableState<Object> stateOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static int flags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
