package app.runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** The renamer's name for compose-runtime's updateChangedFlags (published only for compiled code); hands on to it. */
public final class ChangeFlags {
    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
