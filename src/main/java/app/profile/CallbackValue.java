package app.profile;

/** A fixed value handed out by a value callback. */
public final class CallbackValue {
}
