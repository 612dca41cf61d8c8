/*
 * Records a target state for a SideSheetBehavior and marks a step as posted; each settle call
 * overwrites the earlier target, so the last call wins.
 */
package app.sheets;

/** Keeps a side sheet settling toward its target state, one posted step at a time. */
public final class StateSettler {
    public boolean posted;
    public Object behavior;
    public int targetState;

    public StateSettler(SideSheetBehavior behavior) {
        this.behavior = behavior;
    }

    public final void settle(int targetState) {
        this.targetState = targetState;
        this.posted = true;
    }
}
