package app.headphones;

/**
 * Events that ask a screen to scroll.
 */
public abstract class ScrollEvent extends HeadphonesEvent {
}
