/*
 * A single-method interface, so a lambda can implement it.
 */
package app.battery;

/**
 * Receives the battery levels that a fetcher read.
 */
public interface BatteryStatusCallbackHolder {
    void publishBatteryData(BatteryData data);
}
