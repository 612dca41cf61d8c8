package app.compat;

import android.app.Application;

/**
 * A posted step of an activity recreation: kind 1 records the token being recreated (target is
 * the callbacks, value the token); kind 2 unregisters the callbacks (target is the application,
 * value the callbacks).
 */
public final class RecreationStep implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public RecreationStep(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((ActivityLifecycleCallbacks) target).currentlyRecreatingToken = value;
        } else {
            ((Application) target).unregisterActivityLifecycleCallbacks((ActivityLifecycleCallbacks) value);
        }
    }
}
