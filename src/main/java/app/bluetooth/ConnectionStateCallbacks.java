package app.bluetooth;

/**
 * The connection owner that AutoReconnectHelper reconnects through.
 */
public interface ConnectionStateCallbacks {
}
