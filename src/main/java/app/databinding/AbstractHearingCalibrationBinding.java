/*
 * Base binding for the calibration layout that inflate loads: a Lottie animation view, an included
 * header binding, a coordinator layout, a custom progress bar and two buttons. The constructor
 * stores the two buttons twice, under general names and under tone-answer names, so each pair of
 * fields points at one view instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.telvaza.app.customviews.CustomProgressBar;
import androidx.databinding.DataBindingUtil;

import com.freshnrebel.apps.personalsound.R;

public abstract class AbstractHearingCalibrationBinding extends binding.BindingBase {
  /**
   * Assigned in the static block rather than at the declaration, so Java does not treat it as a
   * compile-time constant, and each read loads it from this class at run time.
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
   * The same answer buttons under the names the calibration screen reads: skipButton holds
   * tone_heard_button and nextButton tone_not_heard_button.
   */
  public final Button toneHeardButton;

  public final Button toneNotHeardButton;

  public AbstractHearingCalibrationBinding(Object _bindingComponent, View _root,
      LottieAnimationView animationView,
      HearingCalibrationHeaderBinding hearingCalibrationHeader,
      CoordinatorLayout coordinatorLayout, CustomProgressBar progressBar, Button skipButton,
      Button nextButton) {
    super(_bindingComponent, _root, 1);
    this.animationView = animationView;
    this.hearingCalibrationHeader = hearingCalibrationHeader;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
    this.skipButton = skipButton;
    this.nextButton = nextButton;
    this.toneHeardButton = skipButton;
    this.toneNotHeardButton = nextButton;
  }

  /**
   * Inflates the layout without a parent and binds it through the app's mapper.
   */
  public static AbstractHearingCalibrationBinding inflate(LayoutInflater inflater) {
    // The binding type is inferred from the declared return type. If the mapper returns another
    // binding class for this layout, the implicit cast throws ClassCastException here.
    return DataBindingUtil.inflate(inflater, R.layout.layout_hearing_calibration_perform_calibration, null, false);
  }
}
