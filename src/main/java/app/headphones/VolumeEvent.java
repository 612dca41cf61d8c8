package app.headphones;

/**
 * Events about the headphones' volume level display.
 */
public abstract class VolumeEvent extends HeadphonesEvent {
}
