/*
 * Marks the current profile being deactivated on the headphones; it carries no data.
 */
package app.headphones;

public final class ProfileDeactivatedEvent extends ProfileEvent {
}
