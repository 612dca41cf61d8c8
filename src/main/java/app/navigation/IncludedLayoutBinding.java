/*
 * Finds the views of one of two included layouts inside a root view, choosing the layout by which
 * ids are present.
 */
package app.navigation;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.freshnrebel.apps.personalsound.R;

/**
 * Views of an included layout: the profiles header (back, new profile and edit buttons) or the
 * "no current profile" panel (its inner container). Views a layout lacks stay null.
 */
public final class IncludedLayoutBinding {
    public final View root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final ConstraintLayout container;

    private IncludedLayoutBinding(View root, View firstView, View secondView, View thirdView) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        // Non-null only when firstView is a ConstraintLayout; in any other case it is null.
        this.container = firstView instanceof ConstraintLayout ? (ConstraintLayout) firstView : null;
    }

    /** The profiles header, or else the no-current-profile panel, inside root. */
    public static IncludedLayoutBinding bind(View root) {
        View back = root.findViewById(R.id.profiles_header_back_button);
        // The back button decides the case: without it, the no-current-profile content becomes
        // firstView, and firstView is null if that is missing too.
        View first = back != null ? back : root.findViewById(R.id.no_current_profile_content);
        // findViewById gives null for ids it cannot find, so the second and third views are null
        // in the panel case.
        return new IncludedLayoutBinding(root, first,
                root.findViewById(R.id.profiles_header_new_profile_button),
                root.findViewById(R.id.profiles_header_edit_button));
    }

    /** An included layout whose views are not used. */
    public static IncludedLayoutBinding bindLayout(View root) {
        return bind(root);
    }
}
