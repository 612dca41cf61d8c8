/*
 * Holds a side sheet's drag helper and its state as an int; setStateInternal only records the
 * value.
 */
package app.sheets;

import app.drag.DragHelper;

/** A side sheet's settle state: its drag helper moves it, state is 2 while settling. */
public class SideSheetBehavior {
    public DragHelper viewDragHelper;
    public int state;

    public void setStateInternal(int state) {
        this.state = state;
    }
}
