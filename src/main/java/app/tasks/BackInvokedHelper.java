/*
 * Holds the back dispatcher and a flag; updateCallback only stores the flag and registers nothing
 * with the dispatcher.
 */
package app.tasks;

import android.window.OnBackInvokedDispatcher;

/** Back handling on API 33+: the dispatcher (invoker) and whether a callback is on. */
public final class BackInvokedHelper {
    public OnBackInvokedDispatcher invoker;
    public boolean callbackEnabled;

    public final void updateCallback(boolean enabled) {
        this.callbackEnabled = enabled;
    }
}
