package runtime;

/** One element of a coroutine context. */
public interface ContextElement {
}
