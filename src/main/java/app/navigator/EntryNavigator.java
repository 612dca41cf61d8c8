package app.navigator;

/** The navigator that shows back-stack entries as fragments. */
public final class EntryNavigator {
}
