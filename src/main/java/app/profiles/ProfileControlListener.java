package app.profiles;

/**
 * The screen that hosts the profile list and receives the actions requested on its rows.
 */
public interface ProfileControlListener {
}
