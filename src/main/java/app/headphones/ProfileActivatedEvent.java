/*
 * Marks the current profile being activated on the headphones; it carries no data.
 */
package app.headphones;

public final class ProfileActivatedEvent extends ProfileEvent {
}
