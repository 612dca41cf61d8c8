/*
 * A mutable pair of fields: a night flag and the time of the next update.
 */
package app.profile;

/** The twilight state: whether it is night, and when that was last worked out. */
public final class TwilightState {
    public boolean isNight;
    public long nextUpdate;
}
