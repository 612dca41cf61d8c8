package app.sheets;

import android.view.View;

/**
 * A bottom sheet's inset handling: the top inset (w), bottom inset (v) and gesture inset (m);
 * which sides take padding (o bottom, p left, q right) and margins (s left, t right, u top);
 * K() recomputes the peek height.
 */
public class BottomSheetBehavior<V extends View> extends com.google.android.material.bottomsheet.BottomSheetBehavior<V> {
    public int w;
    public int v;
    public int m;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;
    public int peekHeightMin;

    public void K() {
        setPeekHeight(Math.max(peekHeightMin, m + v));
    }
}
