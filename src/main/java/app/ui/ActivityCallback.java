/*
 * A hook that an activity registers so setup runs as soon as its Context exists; kind picks which
 * activity type it serves, and owner is cast to match. Kinds 0 and 1 set the activity's injected
 * flag and fetch its generated component only the first time. Any other kind sets up an AppCompat
 * activity: it installs the delegate as the layout inflater factory, consumes the saved AppCompat
 * state and calls the delegate's onCreate. If kind does not match the owner's real class, the cast
 * throws ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;

import chat.stoat.activities.MainActivity;
import chat.stoat.activities.ShareTargetActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import androidx.activity.ComponentActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.savedstate.SavedStateRegistry;

public final class ActivityCallback implements OnContextAvailableListener {

    /**
     * 0 expects a MainActivity, 1 a ShareTargetActivity, and any other value an AppCompatActivity.
     */
    public final int kind;
    public final ComponentActivity owner;

    public ActivityCallback(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.owner = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        switch (kind) {
            case 0: {
                // Marks the activity as injected once.
                MainActivity activity = (MainActivity) owner;
                // The flag is set before the component is fetched, so a repeated callback on the
                // same activity does nothing.
                if (!activity.injected) {
                    activity.injected = true;
                    MainEntryPoint hiltEntryPoint = (MainEntryPoint) activity.generatedComponent();
                    // getClass() only dereferences the entry point, so a null component throws
                    // NullPointerException here.
                    hiltEntryPoint.getClass();
                }
                break;
            }
            case 1: {
                ShareTargetActivity activity = (ShareTargetActivity) owner;
                if (!activity.injected) {
                    activity.injected = true;
                    ShareTargetEntryPoint hiltEntryPoint = (ShareTargetEntryPoint) activity.generatedComponent();
                    hiltEntryPoint.getClass();
                }
                break;
            }
            default: {
                AppCompatActivity appCompatActivity = (AppCompatActivity) owner;

                AppCompatDelegate delegate = appCompatActivity.getDelegate();
                // Assumes the delegate also implements LayoutInflater.Factory2; if it does not,
                // the cast throws ClassCastException.
                LayoutInflater.Factory2 appCompatDelegateImpl = (LayoutInflater.Factory2) delegate;

                // Install the delegate as layout inflater factory if none is set yet.
                LayoutInflater layoutInflater = LayoutInflater.from(appCompatActivity);
                // A LayoutInflater accepts a factory only once, and a second setFactory2 throws
                // IllegalStateException. So the delegate is installed only when no factory is
                // present, and an existing one is left in place.
                if (layoutInflater.getFactory() == null) {
                    layoutInflater.setFactory2(appCompatDelegateImpl);
                } else {
                    layoutInflater.getFactory2();
                }

                SavedStateRegistry savedStateRegistry = appCompatActivity.getSavedStateRegistry();
                // Removes the bundle stored under this key from the registry and discards it; the
                // delegate is then created with a null saved state.
                savedStateRegistry.consumeRestoredStateForKey("androidx:appcompat");

                delegate.onCreate(null);
                break;
            }
        }
    }
}
