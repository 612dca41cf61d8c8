/*
 * Abstract base for the app's function objects, built with an arity argument.
 */
package app.util;

/**
 * Base of the app's function objects; the arity is that of the function they stand for.
 */
public abstract class LambdaBase {
    public LambdaBase(int arity) {
    }
}
