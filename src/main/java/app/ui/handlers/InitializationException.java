/*
 * An unchecked exception, either bare or wrapping a cause, so callers need not declare it.
 */
package app.ui.handlers;

/** Thrown for an unexpected branch value or a failed start-up step. */
public final class InitializationException extends RuntimeException {

    public InitializationException() {
        super();
    }

    public InitializationException(Throwable cause) {
        super(cause);
    }
}
