/*
 * Stateless status message with no fields, shared through INSTANCE.
 */
package ui;

public final class Idle extends StatusMessage {
    public static final Idle INSTANCE = new Idle();
}
