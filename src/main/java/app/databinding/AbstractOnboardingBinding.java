/*
 * Base binding for the onboarding host layout: it holds an included header binding, a next button
 * and a ViewPager2, set once by a subclass such as OnboardingHostBinding from its mapped view
 * array.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.DataBindingUtil;

import com.freshnrebel.apps.personalsound.R;

public abstract class AbstractOnboardingBinding extends binding.BindingBase {
  /**
   * Set in the static block, so it is not a compile-time constant; each read loads it from this
   * class.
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
    super(_bindingComponent, _root, 1);
    this.hearingCalibrationHeader = hearingCalibrationHeader;
    this.nextButton = nextButton;
    this.onboardingPager = onboardingPager;
  }

  /**
   * Inflates the layout without a parent and binds it through the app's mapper.
   */
  public static AbstractOnboardingBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_hearing_calibration_onboarding_host, null, false);
  }
}
