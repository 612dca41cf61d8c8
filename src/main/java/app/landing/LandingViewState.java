/*
 * Six states: one unconnected, two disconnected split by a current profile, and three connected
 * split by profiles and a current one.
 */
package app.landing;

/**
 * What the landing tabs show, from the saved headphones, the connection and the profiles.
 */
public enum LandingViewState {
    UNCONNECTED,
    DISCONNECTED_NO_CURRENT_PROFILE,
    DISCONNECTED_HAS_CURRENT_PROFILE,
    CONNECTED_NO_PROFILES,
    CONNECTED_HAS_PROFILES_NO_CURRENT,
    CONNECTED_HAS_PROFILES_HAS_CURRENT
}
