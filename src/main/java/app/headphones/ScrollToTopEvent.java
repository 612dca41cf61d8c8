/*
 * An empty, final ScrollEvent: its type alone is the whole message.
 */
package app.headphones;

public final class ScrollToTopEvent extends ScrollEvent {
}
