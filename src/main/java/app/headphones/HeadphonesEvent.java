package app.headphones;

/**
 * Base of the UI events the view models queue in a HeadphonesEventState flow for the screens to
 * handle and remove.
 */
public abstract class HeadphonesEvent {
}
