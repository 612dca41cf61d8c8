/*
 * Carries one battery update: the reported levels, possibly null, and a count.
 */
package app.battery;

public final class BatteryData {
    public final int count;
    public final int[] levels;

    public BatteryData(int[] levels, int count) {
        this.count = count;
        this.levels = levels;
    }
}
