package g;

/** The twilight state: whether it is night, and when that was last worked out. */
public final class w0_2 {
    public boolean isNight;
    public long nextUpdate;
}
