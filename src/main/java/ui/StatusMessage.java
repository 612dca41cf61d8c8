package ui;

/** A status message that the app shows to the user in its snackbar. */
public abstract class StatusMessage {
}
