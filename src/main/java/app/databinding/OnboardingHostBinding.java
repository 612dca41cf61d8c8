/*
 * Concrete onboarding host binding. The constructor has the mapper fill an 8-slot array from the
 * root view, casts slot 1 to the included header binding, slot 6 to the pager and slot 7 to the
 * next button for AbstractOnboardingBinding, and passes the header to setContainedBinding.
 * Invalidation, pending checks and execution each act on this binding's flags and then on the
 * header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.freshnrebel.apps.personalsound.R;

public final class OnboardingHostBinding extends AbstractOnboardingBinding {
  public static final IncludedLayouts includes;

  public static final SparseIntArray viewIdsByResource;
  static {
    // Slot 0 hosts the include in slot 1, and the ids below take slots 2 to 7, so the size 8 must
    // grow with any new slot.
    includes = new IncludedLayouts(8);
    includes.setIncludes(0, new String[] {"hearing_calibration_header"}, new int[] {1}, new int[] {R.layout.hearing_calibration_header});
    viewIdsByResource = new SparseIntArray();
    viewIdsByResource.put(R.id.onboarding_host_guideline_top, 2);
    viewIdsByResource.put(R.id.onboarding_host_guideline_horizontal_start, 3);
    viewIdsByResource.put(R.id.onboarding_host_guideline_horizontal_end, 4);
    viewIdsByResource.put(R.id.telvaza_ps, 5);
    viewIdsByResource.put(R.id.onboarding_view_pager, 6);
    viewIdsByResource.put(R.id.hearing_calibration_next_button, 7);
  }

  public OnboardingHostBinding(View root) {
    this(null, root, mapBindings(null, root, 8, includes, viewIdsByResource));
  }
  private OnboardingHostBinding(Object _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root
        , (HearingCalibrationHeaderBinding) bindings[1]
        , (Button) bindings[7]
        , (ViewPager2) bindings[6]
        );
    // link the included header back to this binding
    androidx.databinding.ViewDataBinding header = this.hearingCalibrationHeader;
    if (header != null) {
      setContainedBinding(header);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view under the dataBinding tag key.
    _root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The header is invalidated too, so the requested rebind refreshes its views as well.
    hearingCalibrationHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included header counts even when these flags are clear.
    if (hearingCalibrationHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(hearingCalibrationHeader);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
