package androidx.appcompat.widget;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's view binding of fragment_licenses (variant a = 2): b is the root, g the licence list.
 */
public final class y_2 {
    public final int a;
    public final Object b;
    public final View c;
    public final Guideline d;
    public final Guideline e;
    public final TextView f;
    public final Object g;

    public y_2(ConstraintLayout root, View divider, Guideline guidelineEnd, Guideline guidelineStart, TextView header, RecyclerView list, int variant) {
        this.a = variant;
        this.b = root;
        this.c = divider;
        this.d = guidelineEnd;
        this.e = guidelineStart;
        this.f = header;
        this.g = list;
    }
}
