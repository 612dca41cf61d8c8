/*
 * Lookups are by key object, with a ContextElement as the result type.
 */
package runtime;

/** A coroutine's context: its elements by key. */
public interface ExecutionContext {
    ContextElement get(Object key);
}
