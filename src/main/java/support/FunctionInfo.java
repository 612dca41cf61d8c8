/*
 * LambdaRenderer reads getMode as the arity when building a lambda's text form.
 */
package support;

/** A function object that knows its arity (mode). */
public interface FunctionInfo {
    int getMode();
}
