/*
 * A plain mutable record passed to Measurer.measure: callers set the behaviour and dimension
 * fields, and the measurer fills in the measured fields.
 */
package app.profile;

/** One measure pass: the dimension behaviours and sizes in, the measured results out. */
public final class Measure {
    public int horizontalBehavior;
    public int verticalBehavior;
    public int horizontalDimension;
    public int verticalDimension;
    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public boolean measuredHasBaseline;
    public boolean measuredNeedsSolverPass;
    public boolean measureFlag;
}
