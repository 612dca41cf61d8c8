/*
 * Holds the looked-up views of one onboarding page: two guidelines, a background image, a title
 * and an info text, plus a variant number. Every field is set once by the constructor, and getRoot
 * hands back the page's top view.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * View binding of layout_hearing_calibration_onboarding_content, one page of the calibration
 * onboarding. The page fragment looks the views up and hands them in.
 */
public final class OnboardingContentBinding {
    public final ConstraintLayout rootView;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final ImageView background;
    public final TextView info;
    public final TextView title;
    /**
     * The page layout's variant; the onboarding pages pass 3.
     */
    public final int variant;

    /**
     * guidelineEnd and guidelineStart share a type, and so do info and title. The arguments are
     * positional, so swapping either pair compiles but binds the wrong view.
     */
    public OnboardingContentBinding(ConstraintLayout rootView, Guideline guidelineEnd, Guideline guidelineStart, ImageView background, TextView info, TextView title, int variant) {
        this.rootView = rootView;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.background = background;
        this.info = info;
        this.title = title;
        this.variant = variant;
    }

    /**
     * Returns rootView itself, the same object the constructor was given.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
