/*
 * fetch has no return value and declares no checked exception.
 */
package app.battery;

/**
 * One way of reading the headset's battery levels; the result goes to a BatteryStatusCallbackHolder.
 */
public interface BatteryFetcher {
    void fetch();
}
