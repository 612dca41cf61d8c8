/*
 * Holds the views of the licences screen and a variant number, all set once by the constructor.
 * root and list keep their views as Object, so a reader casts them back to ConstraintLayout and
 * RecyclerView to use them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's view binding of fragment_licenses (variant 2).
 */
public final class LicensesBinding {
    public final int variant;
    public final Object root;
    public final View divider;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final TextView header;
    public final Object list;

    /**
     * The arguments are positional and both guidelines share a type, so swapping guidelineEnd and
     * guidelineStart still compiles but binds the wrong line.
     */
    public LicensesBinding(ConstraintLayout root, View divider, Guideline guidelineEnd, Guideline guidelineStart, TextView header, RecyclerView list, int variant) {
        this.variant = variant;
        this.root = root;
        this.divider = divider;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.header = header;
        this.list = list;
    }
}
