package app.ui;

import runtime.RuntimeUtils;
import runtime.StateHolder;

public final class AppViewModel extends androidx.lifecycle.Y_2 {
    /**
     * loading starts false. selection and draft start null.
     */
    public final StateHolder loading = RuntimeUtils.stateOf(false);
    public final StateHolder selection = RuntimeUtils.stateOf(null);
    public final StateHolder draft = RuntimeUtils.stateOf(null);
}
