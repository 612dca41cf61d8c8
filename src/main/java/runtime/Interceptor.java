/*
 * keyCode is the Class object's hash, fixed within one run but not across runs.
 */
package runtime;

/** The context element that wraps continuations to run them on a dispatcher. */
public interface Interceptor extends ContextElement {
    int keyCode = Interceptor.class.hashCode();
}
