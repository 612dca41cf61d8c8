package app.headphones;

/**
 * Events about the current profile on the headphones.
 */
public abstract class ProfileEvent extends HeadphonesEvent {
}
