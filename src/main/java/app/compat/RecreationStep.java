package app.compat;

import android.app.Application;

/**
 * A posted step of an activity recreation: kind 1 records the token being recreated (a is the
 * callbacks, b the token); kind 2 unregisters the callbacks (a is the application, b the callbacks).
 */
public final class RecreationStep implements Runnable {
    public final Object a;
    public final Object b;
    public final int kind;

    public RecreationStep(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((ActivityLifecycleCallbacks) a).currentlyRecreatingToken = b;
        } else {
            ((Application) a).unregisterActivityLifecycleCallbacks((ActivityLifecycleCallbacks) b);
        }
    }
}
