package app.headphones;

/**
 * Asks the headphones screen to show its volume level.
 */
public final class VolumeUpdateEvent extends VolumeEvent {
}
