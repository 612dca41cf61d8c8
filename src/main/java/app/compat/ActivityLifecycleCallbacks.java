/*
 * Registered on the application, it ignores every lifecycle event except destruction;
 * RecreationStep kind 1 writes currentlyRecreatingToken from outside.
 */
package app.compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Watches the activity being recreated (the token it has while that happens). */
public final class ActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Public and written directly by RecreationStep; nothing in this class reads or clears it.
     */
    public Object currentlyRecreatingToken;
    public Activity activity;

    public ActivityLifecycleCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity a, Bundle b) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle b) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        // Compared by identity, so only the watched activity's own destruction drops the
        // reference, and that activity is not kept reachable from here afterwards.
        if (a == activity) {
            activity = null;
        }
    }
}
