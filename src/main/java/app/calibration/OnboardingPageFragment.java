/*
 * Shows one onboarding page: onAttach reads the page index from the fragment arguments, and
 * onCreateView inflates the layout, binds its five child views and fills the title, info
 * visibility and background image from the OnboardingPage entry at that index. The fragment
 * lifecycle runs onAttach before onCreateView, which this order depends on, because a position
 * left at -1 makes onCreateView return the bare layout without content. A missing child view
 * throws NullPointerException naming its resource.
 */
package app.calibration;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.OnboardingContentBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.res.ResourcesCompat;

import com.freshnrebel.apps.personalsound.R;

import app.ui.handlers.BaseFragment;
import app.util.Assertions;
import androidx.viewbinding.ViewBindings;

public final class OnboardingPageFragment extends BaseFragment {
    /**
     * Set to 0 in the static block and read by OnboardingPagerAdapter before each page is built.
     */
    public static final int INITIAL_POSITION;
    public OnboardingContentBinding binding;
    /**
     * -1 until onAttach reads the argument; any negative value is treated as unset.
     */
    public int position = -1;

    static {
        INITIAL_POSITION = 0;
    }

    @Override
    public final void onAttach(Context context) {
        Assertions.checkNotNullParameter("context", context);
        super.onAttach(context);
        Bundle arguments = getArguments();
        // Without arguments or without the key the position stays -1, e.g. a fragment created with
        // no Bundle shows an empty page.
        this.position = arguments != null ? arguments.getInt("onboarding_fragment_position", -1) : -1;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Assertions.checkNotNullParameter("inflater", layoutInflater);
        // Inflated with a null parent and attachToRoot false, so the root's layout parameters from
        // XML are not applied at inflation.
        View inflate = layoutInflater.inflate(R.layout.layout_hearing_calibration_onboarding_content, (ViewGroup) null, false);
        // i always holds the id of the view about to be looked up, so when a lookup returns null
        // the exception at the end names that view.
        int i = R.id.guideline_horizontal_end;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline_horizontal_end);
        if (guideline != null) {
            i = R.id.guideline_horizontal_start;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideline_horizontal_start);
            if (guideline2 != null) {
                i = R.id.hearing_calibration_bg;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.hearing_calibration_bg);
                if (imageView != null) {
                    i = R.id.hearing_calibration_info;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.hearing_calibration_info);
                    if (textView != null) {
                        i = R.id.hearing_calibration_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.hearing_calibration_title);
                        if (textView2 != null) {
                            this.binding = new OnboardingContentBinding((ConstraintLayout) inflate, guideline, guideline2, imageView, textView, textView2, 3);
                            // Checked only after binding is built, so an unset position still
                            // yields a valid empty view instead of an error.
                            if (this.position < 0) {
                                Log.e("OnboardingFragment", "Fragment onboarding position was not set correctly. Aborting UI setup");
                                return this.binding.getRoot();
                            }
                            OnboardingContentBinding onboardingContentBinding = this.binding;
                            if (onboardingContentBinding == null) {
                                Assertions.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView textView3 = (TextView) onboardingContentBinding.title;
                            // position indexes OnboardingPage.values(), so it must be below the
                            // number of pages; the adapter passes each page's ordinal, which is.
                            String string = getResources().getString(OnboardingPage.values()[this.position].titleRes);
                            Assertions.checkNotNullExpressionValue("getString(...)", string);
                            textView3.setText(string);
                            OnboardingContentBinding onboardingContentBinding2 = this.binding;
                            if (onboardingContentBinding2 == null) {
                                Assertions.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView textView4 = (TextView) onboardingContentBinding2.info;
                            Assertions.checkNotNullExpressionValue("hearingCalibrationInfo", textView4);
                            // 0 is View.VISIBLE and 8 is View.GONE, so pages without info text
                            // give up its layout space.
                            textView4.setVisibility(OnboardingPage.values()[this.position].showInfo ? 0 : 8);
                            boolean z = getResources().getBoolean(R.bool.calibration_onboarding_show_images);
                            OnboardingContentBinding onboardingContentBinding3 = this.binding;
                            if (onboardingContentBinding3 == null) {
                                Assertions.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ImageView imageView2 = (ImageView) onboardingContentBinding3.background;
                            Assertions.checkNotNullExpressionValue("hearingCalibrationBg", imageView2);
                            // Hidden on the first page and whenever the boolean resource disables
                            // images; e.g. position 2 with images enabled shows it.
                            imageView2.setVisibility((this.position == 0 || !z) ? 8 : 0);
                            Integer num = OnboardingPage.values()[this.position].imageRes;
                            // Pages with no image resource keep the drawable the layout defines.
                            if (num != null) {
                                int intValue = num.intValue();
                                OnboardingContentBinding onboardingContentBinding4 = this.binding;
                                if (onboardingContentBinding4 == null) {
                                    Assertions.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((ImageView) onboardingContentBinding4.background).setImageDrawable(ResourcesCompat.getDrawable(getResources(), intValue, null));
                            }
                            OnboardingContentBinding onboardingContentBinding5 = this.binding;
                            if (onboardingContentBinding5 != null) {
                                ConstraintLayout constraintLayout = onboardingContentBinding5.getRoot();
                                Assertions.checkNotNullExpressionValue("getRoot(...)", constraintLayout);
                                return constraintLayout;
                            }
                            Assertions.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        // getResourceName turns the id held in i into its name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
