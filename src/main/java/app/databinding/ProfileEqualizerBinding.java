/*
 * Binds the profile and equalizer layout by looking up ids under a given root view. bind checks 12
 * ids in a fixed order and, when all are found, returns a binding that holds the root plus six of
 * the views. Otherwise it throws, naming the first missing id. The guidelines, the profile card
 * and the scroll bottom anchor must exist but are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.telvaza.app.customviews.ApsSwitchButton;
import com.telvaza.app.features.eq.EQToggleableCard;
import com.freshnrebel.apps.personalsound.R;

public final class ProfileEqualizerBinding {
  /**
   * Unlike the headphones binding, this one keeps the root passed to bind, so callers get the
   * layout's root view from the binding.
   */
  public final View rootView;

  public final EQToggleableCard eqCard;

  public final ApsSwitchButton personalSoundToggle;

  public final Button addNewProfileButton;

  public final TextView profileName;

  public final ScrollView profileScrollView;

  public final ConstraintLayout currentContainer;

  /**
   * Stores the views as given with no null checks; only bind guarantees they are present.
   */
  public ProfileEqualizerBinding(View rootView, EQToggleableCard eqCard,
      ApsSwitchButton personalSoundToggle, Button addNewProfileButton,
      TextView profileName, ScrollView profileScrollView,
      ConstraintLayout currentContainer) {
    this.rootView = rootView;
    this.eqCard = eqCard;
    this.personalSoundToggle = personalSoundToggle;
    this.addNewProfileButton = addNewProfileButton;
    this.profileName = profileName;
    this.profileScrollView = profileScrollView;
    this.currentContainer = currentContainer;
  }

  /**
   * Never returns null: either every one of the 12 lookups succeeds or NullPointerException is
   * thrown.
   */
  public static ProfileEqualizerBinding bind(View rootView) {
    // Every lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // A failed check breaks out here past the return, with id holding the id that failed.
    missingId: {
      id = R.id.telvaza_eq_card;
      EQToggleableCard eqCard = (EQToggleableCard) ViewBindings.findChildViewById(rootView, id);
      if (eqCard == null) {
        break missingId;
      }

      // Presence-only: the four guidelines, telvaza_profile_card and the Space anchor below are
      // required for bind to succeed but are not handed to the constructor.
      id = R.id.telvaza_guideline_inner_profile_end;
      Guideline telvazaGuidelineInnerProfileEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (telvazaGuidelineInnerProfileEnd == null) {
        break missingId;
      }

      id = R.id.telvaza_guideline_inner_profile_start;
      Guideline telvazaGuidelineInnerProfileStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (telvazaGuidelineInnerProfileStart == null) {
        break missingId;
      }

      id = R.id.telvaza_guideline_outer_end;
      Guideline telvazaGuidelineOuterEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (telvazaGuidelineOuterEnd == null) {
        break missingId;
      }

      id = R.id.telvaza_guideline_outer_start;
      Guideline telvazaGuidelineOuterStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (telvazaGuidelineOuterStart == null) {
        break missingId;
      }

      id = R.id.telvaza_profile_card;
      ConstraintLayout telvazaProfileCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (telvazaProfileCard == null) {
        break missingId;
      }

      // Cast to ApsSwitchButton; a view of another class under this id throws ClassCastException
      // rather than the missing-view error.
      id = R.id.personal_sound_toggle_button;
      ApsSwitchButton personalSoundToggle = (ApsSwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (personalSoundToggle == null) {
        break missingId;
      }

      id = R.id.profile_add_new;
      Button addNewProfileButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addNewProfileButton == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // Checked after profile_name and before the scroll view. If both the anchor and
      // profile_scroll_view were missing, the message would name profile_scroll_bottom_anchor.
      id = R.id.profile_scroll_bottom_anchor;
      Space profileScrollBottomAnchor = (Space) ViewBindings.findChildViewById(rootView, id);
      if (profileScrollBottomAnchor == null) {
        break missingId;
      }

      id = R.id.profile_scroll_view;
      ScrollView profileScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (profileScrollView == null) {
        break missingId;
      }

      id = R.id.profiles_current_container;
      ConstraintLayout currentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (currentContainer == null) {
        break missingId;
      }

      // Seven arguments in constructor order, rootView first; the unstored lookups are dropped
      // here.
      return new ProfileEqualizerBinding(rootView, eqCard, personalSoundToggle,
          addNewProfileButton, profileName, profileScrollView, currentContainer);
    }
    // For example, a missing profile_add_new leaves id at R.id.profile_add_new, which
    // getResourceName expands to the package-qualified name ending in id/profile_add_new.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
