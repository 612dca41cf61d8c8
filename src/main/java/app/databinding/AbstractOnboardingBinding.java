package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

public abstract class AbstractOnboardingBinding extends v0.e_2 {
  /**
   * Always 0; it is assigned once in the static block.
   */
  public static final int ZERO;

  static {
    ZERO = 0;
  }

  public final HearingCalibrationHeaderBinding hearingCalibrationHeader;

  public final Button nextButton;

  public final ViewPager2 onboardingPager;

  public AbstractOnboardingBinding(Object _bindingComponent, View _root,
      HearingCalibrationHeaderBinding hearingCalibrationHeader, Button nextButton,
      ViewPager2 onboardingPager) {
    // Passes 1 where the permissions and devices bindings pass 0. Both bindings that pass 1 hold a
    // HearingCalibrationHeaderBinding.
    super(_bindingComponent, _root, 1);
    this.hearingCalibrationHeader = hearingCalibrationHeader;
    this.nextButton = nextButton;
    this.onboardingPager = onboardingPager;
  }
}
