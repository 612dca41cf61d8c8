package androidx.lifecycle;

import android.view.View;
import android.view.ViewGroup;

/** Small static helpers shared by several classes. */
public final class z_2 {
    private z_2() {
    }

    /**
     * Puts the view into a final state: null removes it from the container; a visibility adds it
     * back if needed and applies that visibility.
     */
    public static void b(Object state, View view, ViewGroup container) {
        if (state == null) {
            if (view.getParent() == container) {
                container.removeView(view);
            }
            return;
        }
        if (view.getParent() == null) {
            container.addView(view);
        }
        view.setVisibility((Integer) state);
    }

    /** Appends value and end to the builder and returns its text. */
    public static String j(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** A menu visibility listener reached with nothing left to call on it. */
    public static void r(Object listener) {
        throw new IllegalStateException("Menu visibility listener has no callback: " + listener);
    }
}
