/*
 * A static factory for Handlers on a given looper; HandlerCompat.createAsync picks the platform's
 * async handler where one exists.
 */
package app.startup;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

/** Handler factory. */
public final class Handlers {
    private Handlers() {
    }

    /** A handler whose messages are not held up by vsync barriers. */
    public static Handler createAsync(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }
}
