package app.ui;

import android.view.LayoutInflater;

import chat.stoat.activities.MainActivity;
import chat.stoat.activities.ShareTargetActivity;

import compat.CompatActivity;
import compat.CompatDelegate;
import compat.CompatDelegateImpl;

import host.HostActivity;

import listeners.ContextListener;

import savedstate.StateRegistry;

/**
 * kind 0 expects a MainActivity, kind 1 a ShareTargetActivity, anything else a CompatActivity. A
 * wrong owner type fails at the cast.
 */
public final class ActivityCallback implements ContextListener {

    public final int kind;
    public final HostActivity owner;

    public ActivityCallback(HostActivity activity, int kind) {
        this.kind = kind;
        this.owner = activity;
    }

    @Override
    public void onContextAvailable(HostActivity context) {
        switch (kind) {
            case 0: {
                // Marks the activity as injected once.
                MainActivity activity = (MainActivity) owner;
                // The injected flag makes later calls no-ops. getClass() on the entry point throws
                // NullPointerException if the component gives null.
                if (!activity.injected) {
                    activity.injected = true;
                    MainEntryPoint hiltEntryPoint = (MainEntryPoint) activity.generatedComponent();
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
                CompatActivity appCompatActivity = (CompatActivity) owner;

                CompatDelegate delegate = appCompatActivity.delegate();
                CompatDelegateImpl appCompatDelegateImpl = (CompatDelegateImpl) delegate;

                // Install the delegate as layout inflater factory if none is set yet.
                LayoutInflater layoutInflater = LayoutInflater.from(appCompatDelegateImpl.context);
                // The delegate is installed only when no factory exists, since LayoutInflater
                // refuses a second factory with an exception.
                if (layoutInflater.getFactory() == null) {
                    layoutInflater.setFactory2(appCompatDelegateImpl);
                } else {
                    layoutInflater.getFactory2();
                }

                StateRegistry savedStateRegistry = (StateRegistry) appCompatActivity.savedStateController.registry;
                // Saved state under this key is consumed before delegate.create() runs.
                savedStateRegistry.consume("androidx:appcompat");

                delegate.create();
                break;
            }
        }
    }
}
