/*
 * Binds the connected-headphones layout by looking up ids under a given root view. It checks that
 * each of 25 required views exists and keeps 13 of them: the container, the anc and transparency
 * groups and switches, the personal-sound switch, the volume text, the headphones image, the two
 * battery icons and texts, and the second-battery group. bind walks the ids in a fixed order
 * inside a labelled block. It returns a new binding when every lookup succeeds and otherwise
 * throws, naming the first id that was not found. The constructor also stores each kept view under
 * a second, headphones-prefixed name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.telvaza.app.customviews.ApsSwitchButton;
import com.telvaza.app.customviews.SwitchButton;
import com.freshnrebel.apps.personalsound.R;

public final class HeadphonesConnectedBinding {
  /**
   * Looked up by the id connected_container under rootView. The binding does not keep rootView
   * itself.
   */
  public final ConstraintLayout connectedContainer;

  public final LinearLayout ancGroup;

  public final SwitchButton ancToggle;

  public final ConstraintLayout battery2Group;

  public final ImageView batteryIcon1;

  public final ImageView batteryIcon2;

  public final TextView batteryText1;

  public final TextView batteryText2;

  public final ImageView connectedImage;

  /**
   * An ApsSwitchButton, not a SwitchButton like the two toggles above, so it is cast and stored
   * with that narrower type.
   */
  public final ApsSwitchButton personalSoundToggle;

  public final LinearLayout transparencyGroup;

  public final SwitchButton transparencyToggle;

  public final TextView volumeLevel;

  /** The same views under the names HeadphonesFragment reads. */
  public final SwitchButton headphonesTransparencySwitch;
  public final SwitchButton headphonesAncSwitch;
  public final ApsSwitchButton headphonesProfileSwitch;
  public final TextView headphonesVolumeLevel;
  public final LinearLayout headphonesAncGroup;
  public final LinearLayout headphonesTransparencyGroup;
  public final ImageView headphonesImage;
  public final ImageView headphonesBattery1Image;
  public final TextView headphonesBattery1Text;
  public final ConstraintLayout headphonesBattery2Group;
  public final ImageView headphonesBattery2Image;
  public final TextView headphonesBattery2Text;

  /**
   * Takes views that were already found and stores them without null checks. bind is the path that
   * guarantees each one is non-null.
   */
  public HeadphonesConnectedBinding(ConstraintLayout connectedContainer,
      LinearLayout ancGroup, SwitchButton ancToggle,
      ConstraintLayout battery2Group, ImageView batteryIcon1,
      ImageView batteryIcon2, TextView batteryText1,
      TextView batteryText2, ImageView connectedImage,
      ApsSwitchButton personalSoundToggle, LinearLayout transparencyGroup,
      SwitchButton transparencyToggle, TextView volumeLevel) {
    this.connectedContainer = connectedContainer;
    this.ancGroup = ancGroup;
    this.ancToggle = ancToggle;
    this.battery2Group = battery2Group;
    this.batteryIcon1 = batteryIcon1;
    this.batteryIcon2 = batteryIcon2;
    this.batteryText1 = batteryText1;
    this.batteryText2 = batteryText2;
    this.connectedImage = connectedImage;
    this.personalSoundToggle = personalSoundToggle;
    this.transparencyGroup = transparencyGroup;
    this.transparencyToggle = transparencyToggle;
    this.volumeLevel = volumeLevel;
    // Each alias is assigned from the same parameter as its short-named field, so both names refer
    // to one view object. For example, text set through headphonesVolumeLevel shows in
    // volumeLevel.
    this.headphonesTransparencySwitch = transparencyToggle;
    this.headphonesAncSwitch = ancToggle;
    this.headphonesProfileSwitch = personalSoundToggle;
    this.headphonesVolumeLevel = volumeLevel;
    this.headphonesAncGroup = ancGroup;
    this.headphonesTransparencyGroup = transparencyGroup;
    this.headphonesImage = connectedImage;
    this.headphonesBattery1Image = batteryIcon1;
    this.headphonesBattery1Text = batteryText1;
    this.headphonesBattery2Group = battery2Group;
    this.headphonesBattery2Image = batteryIcon2;
    this.headphonesBattery2Text = batteryText2;
  }

  /**
   * Returns a binding whose kept views are all non-null, or throws NullPointerException; it never
   * returns null.
   */
  public static HeadphonesConnectedBinding bind(View rootView) {
    // Every lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // Every failed check breaks out of this block, skipping the return. Control falls through to
    // the error path with id still holding the id that failed.
    missingId: {
      id = R.id.connected_container;
      // If a view with this id exists but is of another class, this cast throws ClassCastException
      // instead of the missing-view error.
      ConstraintLayout connectedContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (connectedContainer == null) {
        break missingId;
      }

      id = R.id.headphones_anc_group;
      LinearLayout ancGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ancGroup == null) {
        break missingId;
      }

      // Presence-only check: the anc label must exist for bind to succeed, but it is not passed to
      // the constructor. The same holds for the battery groups, battery guides, barrier, connected
      // guidelines, image-battery group, personal-sound and transparency labels, and toggle group.
      id = R.id.headphones_anc_text;
      TextView headphonesAncText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headphonesAncText == null) {
        break missingId;
      }

      id = R.id.headphones_anc_toggle_btn;
      SwitchButton ancToggle = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (ancToggle == null) {
        break missingId;
      }

      id = R.id.headphones_battery1_group;
      ConstraintLayout battery1Group = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (battery1Group == null) {
        break missingId;
      }

      id = R.id.headphones_battery2_group;
      ConstraintLayout battery2Group = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (battery2Group == null) {
        break missingId;
      }

      id = R.id.headphones_battery_group;
      ConstraintLayout batteryGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (batteryGroup == null) {
        break missingId;
      }

      // Lookup order decides which id gets reported. If both battery guides were missing, only
      // headphones_battery_guide_end would appear in the message, because its check runs first.
      id = R.id.headphones_battery_guide_end;
      Guideline headphonesBatteryGuideEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (headphonesBatteryGuideEnd == null) {
        break missingId;
      }

      id = R.id.headphones_battery_guide_start;
      Guideline headphonesBatteryGuideStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (headphonesBatteryGuideStart == null) {
        break missingId;
      }

      id = R.id.headphones_battery_icon1;
      ImageView batteryIcon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (batteryIcon1 == null) {
        break missingId;
      }

      id = R.id.headphones_battery_icon2;
      ImageView batteryIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (batteryIcon2 == null) {
        break missingId;
      }

      id = R.id.headphones_battery_text1;
      TextView batteryText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (batteryText1 == null) {
        break missingId;
      }

      id = R.id.headphones_battery_text2;
      TextView batteryText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (batteryText2 == null) {
        break missingId;
      }

      // Barrier is a ConstraintLayout helper view; like the guidelines, it must be found under
      // rootView or bind fails.
      id = R.id.headphones_button_barrier;
      Barrier headphonesButtonBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (headphonesButtonBarrier == null) {
        break missingId;
      }

      id = R.id.headphones_connected_guideline_end;
      Guideline headphonesConnectedGuidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (headphonesConnectedGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.headphones_connected_guideline_start;
      Guideline headphonesConnectedGuidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (headphonesConnectedGuidelineStart == null) {
        break missingId;
      }

      // Stored as connectedImage and, through the constructor, also as headphonesImage.
      id = R.id.headphones_connected_image;
      ImageView connectedImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (connectedImage == null) {
        break missingId;
      }

      id = R.id.headphones_image_battery_group;
      ConstraintLayout headphonesImageBatteryGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headphonesImageBatteryGroup == null) {
        break missingId;
      }

      id = R.id.headphones_personal_sound_text;
      TextView headphonesPersonalSoundText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headphonesPersonalSoundText == null) {
        break missingId;
      }

      id = R.id.headphones_personal_sound_toggle_btn;
      ApsSwitchButton personalSoundToggle = (ApsSwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (personalSoundToggle == null) {
        break missingId;
      }

      id = R.id.headphones_toggle_group;
      ConstraintLayout headphonesToggleGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headphonesToggleGroup == null) {
        break missingId;
      }

      id = R.id.headphones_transparency_group;
      LinearLayout transparencyGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (transparencyGroup == null) {
        break missingId;
      }

      id = R.id.headphones_transparency_text;
      TextView headphonesTransparencyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headphonesTransparencyText == null) {
        break missingId;
      }

      id = R.id.headphones_transparency_toggle_btn;
      SwitchButton transparencyToggle = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (transparencyToggle == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all 25 ids were found in order.
      id = R.id.headphones_volume_level;
      TextView volumeLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (volumeLevel == null) {
        break missingId;
      }

      // Passes 13 of the 25 views in the constructor's parameter order. Swapping two arguments of
      // the same type, such as batteryIcon1 and batteryIcon2, would still compile but would show
      // each battery on the wrong view.
      return new HeadphonesConnectedBinding(connectedContainer, ancGroup, ancToggle,
          battery2Group, batteryIcon1, batteryIcon2, batteryText1, batteryText2, connectedImage,
          personalSoundToggle, transparencyGroup, transparencyToggle, volumeLevel);
    }
    // Worked case: if headphones_battery_text2 is absent, the block exits with id set to
    // R.id.headphones_battery_text2. getResourceName turns that id into the package-qualified name
    // ending in id/headphones_battery_text2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing layout view as the same exception
    // type a null dereference would give.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
