package app.profile;

/** A container widget with minimum sizes; layout() lays it out. */
public class MeasuredContainer extends MeasuredWidget {
    public int minWidth;
    public int minHeight;

    /**
     * Empty here, so layout happens only where a subclass overrides it.
     */
    public void layout() {
    }
}
