/*
 * Adapts a LiveData Observer to a Kotlin Function1, so each change is forwarded unchanged to the
 * stored function.
 */
package app.util;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Observer that hands each value to a Kotlin function. kind only tells the call sites apart.
 */
public final class ObserverWrapper implements Observer {
    public final int kind;
    public final Function1 function;

    public ObserverWrapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        // The function's return value is ignored.
        function.invoke(value);
    }
}
