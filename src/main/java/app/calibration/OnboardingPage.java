/*
 * Each constant bundles the resources one page needs, so adding a page means adding one constant
 * at its place in the order.
 */
package app.calibration;

import com.freshnrebel.apps.personalsound.R;

/**
 * The hearing calibration onboarding pages, in the order the pager shows them.
 */
public enum OnboardingPage {
    WELCOME(R.string.hearing_calibration_onboarding_title_1, false, null),
    QUIET_PLACE(R.string.hearing_calibration_onboarding_title_2, true, R.drawable.hearing_calibration_onboarding_quiet),
    TONES(R.string.hearing_calibration_onboarding_title_3, true, R.drawable.hearing_calibration_onboarding_tones);

    public final int titleRes;
    public final boolean showInfo;
    /**
     * Boxed so that a page can have no image, as WELCOME does; check it for null before using it
     * as a resource id.
     */
    public final Integer imageRes;

    OnboardingPage(int titleRes, boolean showInfo, Integer imageRes) {
        this.titleRes = titleRes;
        this.showInfo = showInfo;
        this.imageRes = imageRes;
    }
}
