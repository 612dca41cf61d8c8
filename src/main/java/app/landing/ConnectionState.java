/*
 * Three states of a connection attempt: in progress, failed or established.
 */
package app.landing;

/**
 * The landing screen's view of a connection attempt to the saved headphones.
 */
public enum ConnectionState {
    CONNECTING,
    CONNECTION_FAILED,
    CONNECTED
}
