package app.events;

/** Told of a change. */
public interface ChangeListener {
}
