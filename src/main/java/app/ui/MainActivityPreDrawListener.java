/*
 * A pre-draw gate that holds back MainActivity's frames until the splash view model's restored
 * flow holds true.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import chat.stoat.activities.MainActivity;

public final class MainActivityPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final MainActivity activity;
    public final View view;

    public MainActivityPreDrawListener(MainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        int i = MainActivity.instanceId;
        // Returning false cancels the current draw, so nothing is shown until the flow turns true.
        // On the first true, the listener removes itself so later frames skip the check.
        if ((Boolean) activity.splashViewModel().getRestoredFlow().getValue()) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            viewTreeObserver.removeOnPreDrawListener(this);
            return true;
        }
        return false;
    }
}
