/*
 * Adapts a run() method to Kotlin's Function0, so a Java lambda can be passed wherever a Function0
 * is expected.
 */
package app.util;

import kotlin.jvm.functions.Function0;

/**
 * A zero-argument function written as run(); as a Function0 its invoke() runs it, so it can serve
 * as a ViewModelLazy producer.
 */
public interface Callback extends Function0<Object> {
    Object run();

    @Override
    default Object invoke() {
        return run();
    }
}
