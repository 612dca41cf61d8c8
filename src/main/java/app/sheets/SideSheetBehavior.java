package app.sheets;

import app.drag.DragHelper;

/** A side sheet's settle state: i moves it, h is the state (2 = settling), s() sets the state. */
public class SideSheetBehavior {
    public DragHelper i;
    public int h;

    public void s(int state) {
        this.h = state;
    }
}
