package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.telvaza.app.customviews.CustomProgressBar;

public abstract class AbstractHearingCalibrationBinding extends v0.e_2 {
  /**
   * Always 0; it is assigned once in the static block.
   */
  public static final int ZERO;

  static {
    ZERO = 0;
  }

  public final LottieAnimationView animationView;

  public final HearingCalibrationHeaderBinding hearingCalibrationHeader;

  public final CoordinatorLayout coordinatorLayout;

  public final CustomProgressBar progressBar;

  public final Button skipButton;

  public final Button nextButton;

  /**
   * skipButton and nextButton are both Button, so swapping them compiles but wires the wrong
   * button.
   */
  public AbstractHearingCalibrationBinding(Object _bindingComponent, View _root,
      LottieAnimationView animationView,
      HearingCalibrationHeaderBinding hearingCalibrationHeader,
      CoordinatorLayout coordinatorLayout, CustomProgressBar progressBar, Button skipButton,
      Button nextButton) {
    // Passes 1, as AbstractOnboardingBinding does. Both hold an included
    // HearingCalibrationHeaderBinding.
    super(_bindingComponent, _root, 1);
    this.animationView = animationView;
    this.hearingCalibrationHeader = hearingCalibrationHeader;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
    this.skipButton = skipButton;
    this.nextButton = nextButton;
  }
}
