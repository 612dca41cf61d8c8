/*
 * Only one request kind exists, so any LandingEvent means SHOW_STATUS.
 */
package app.landing;

/**
 * What the landing screen is asked to show: SHOW_STATUS shows the connection status snackbar.
 */
public enum LandingEvent {
    SHOW_STATUS
}
