/*
 * Extends Material's bottom sheet behaviour with public inset fields and padding or margin flags;
 * updatePeekHeight derives the peek height from the bottom insets and a floor.
 */
package app.sheets;

import android.view.View;

/**
 * A bottom sheet's inset handling: the top, bottom and gesture insets; which sides take padding
 * and margins for the system window insets; updatePeekHeight() recomputes the peek height.
 */
public class BottomSheetBehavior<V extends View> extends com.google.android.material.bottomsheet.BottomSheetBehavior<V> {
    public int insetTop;
    public int insetBottom;
    public int gestureInsetBottom;
    public boolean paddingBottomSystemWindowInsets;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    public boolean marginLeftSystemWindowInsets;
    public boolean marginRightSystemWindowInsets;
    public boolean marginTopSystemWindowInsets;
    public int peekHeightMin;

    public void updatePeekHeight() {
        // The larger of the floor and the two bottom insets added together. With peekHeightMin 64,
        // a gesture inset of 48 and an inset of 24, the result is 72; insets of 20 and 10 give 64.
        setPeekHeight(Math.max(peekHeightMin, gestureInsetBottom + insetBottom));
    }
}
