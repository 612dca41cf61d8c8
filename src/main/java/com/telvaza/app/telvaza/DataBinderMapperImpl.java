/*
 * Lets the data binding library create the right binding object for each of this app's 20
 * data-bound layouts. A static table gives every layout resource a code from 1 to 20.
 * getDataBinder looks the layout up, checks that the root view's tag is "layout/<name>_0" and
 * builds the binding class its switch assigns to that code. getLayoutId goes the other way, from a
 * root tag to a layout id, through layoutNames indexed by code minus one. collectDependencies adds
 * the library's base-adapters mapper, so the library can also consult that mapper.
 */
package com.telvaza.app.telvaza;

import android.util.SparseIntArray;
import android.view.View;

import app.databinding.ActivityHearingCalibrationBinding;
import app.databinding.ActivityLandingBindingImpl;
import app.databinding.ActionBarBinding;
import app.databinding.AboutBinding;
import app.databinding.AppInfoBinding;
import app.databinding.FragmentSaveProfileBinding;
import app.databinding.HearingCalibrationHeaderBindingImpl;
import app.databinding.HeadphoneItemBindingImpl;
import app.databinding.IncludedPanelsBinding;
import app.databinding.LicenceItemBindingImpl;
import app.databinding.MainBinding;
import app.databinding.OnboardingHostBinding;
import app.databinding.PerformCalibrationBindingImpl;
import app.databinding.PermissionsLocationBinding;
import app.databinding.PermissionsNearbyBinding;
import app.databinding.PersonalSoundProfileBinding;
import app.databinding.ProfileDeleteSectionBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.ProfilesBinding;
import app.databinding.ScanFragmentBindingImpl;

import com.freshnrebel.apps.personalsound.R;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

    public class DataBinderMapperImpl extends DataBinderMapper {

        /**
         * SparseIntArray.get returns 0 for an absent key, which is why codes start at 1 and a
         * result of 0 means the layout is not handled here; capacity 20 fits all entries without
         * growing.
         */
        public static final SparseIntArray layoutIdToCode = new SparseIntArray(20);
        static {
            // Codes must line up with layoutNames: getLayoutId reads the name for code n at index
            // n - 1. Adding a layout therefore needs a new code here, a name at that position and
            // a matching case in getDataBinder.
            layoutIdToCode.put(R.layout.activity_hearing_calibration, 1);
            layoutIdToCode.put(R.layout.activity_landing, 2);
            layoutIdToCode.put(R.layout.activity_permissions, 3);
            layoutIdToCode.put(R.layout.activity_permissions_legacy, 4);
            layoutIdToCode.put(R.layout.activity_scan_devices, 5);
            layoutIdToCode.put(R.layout.device_list_item, 6);
            layoutIdToCode.put(R.layout.fragment_about_telvaza, 7);
            layoutIdToCode.put(R.layout.fragment_telvaza, 8);
            layoutIdToCode.put(R.layout.fragment_headphones, 9);
            layoutIdToCode.put(R.layout.fragment_landing_host, 10);
            layoutIdToCode.put(R.layout.fragment_legal, 11);
            layoutIdToCode.put(R.layout.fragment_profiles, 12);
            layoutIdToCode.put(R.layout.fragment_save_profile, 13);
            layoutIdToCode.put(R.layout.hearing_calibration_header, 14);
            layoutIdToCode.put(R.layout.layout_hearing_calibration_onboarding_host, 15);
            layoutIdToCode.put(R.layout.layout_hearing_calibration_perform_calibration, 16);
            layoutIdToCode.put(R.layout.license_list_item, 17);
            layoutIdToCode.put(R.layout.profile_list_item, 18);
            layoutIdToCode.put(R.layout.profile_list_item_deleted, 19);
            layoutIdToCode.put(R.layout.profile_list_item_edit, 20);
        }

        @Override
        public final List<DataBinderMapper> collectDependencies() {
            // A new list is built on every call, holding exactly one dependency mapper.
            ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
            // The base-adapters mapper from the data binding library is the only dependency
            // listed.
            result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
            return result;
        }

        @Override
        public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            // A layout id outside the table yields 0, which skips the tag check and returns null.
            int localizedLayoutId = layoutIdToCode.get(layoutId);
            if(localizedLayoutId > 0) {
                Object tag = view.getTag();
                // A null tag on a known layout throws rather than returning null, so an untagged
                // root of a listed layout is always an error.
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // Each case accepts only its own "layout/<name>_0" tag; any other tag, even that
                // of another known layout, throws IllegalArgumentException quoting the received
                // tag.
                switch(localizedLayoutId) {
                    case  1: {
                        if ("layout/activity_hearing_calibration_0".equals(tag)) {
                            // The switch alone decides which constructor runs; some codes build an
                            // ...Impl class and others a plain ...Binding class.
                            return new ActivityHearingCalibrationBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for activity_hearing_calibration is invalid. Received: " + tag);
                    }
                    case  2: {
                        if ("layout/activity_landing_0".equals(tag)) {
                            return new ActivityLandingBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for activity_landing is invalid. Received: " + tag);
                    }
                    case  3: {
                        if ("layout/activity_permissions_0".equals(tag)) {
                            // Binding classes do not always follow the layout name: code 3,
                            // activity_permissions, builds PermissionsNearbyBinding, and code 4,
                            // activity_permissions_legacy, builds PermissionsLocationBinding.
                            return new PermissionsNearbyBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for activity_permissions is invalid. Received: " + tag);
                    }
                    case 4: {
                        if ("layout/activity_permissions_legacy_0".equals(tag)) {
                            return new PermissionsLocationBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for activity_permissions_legacy is invalid. Received: " + tag);
                    }
                    case  5: {
                        if ("layout/activity_scan_devices_0".equals(tag)) {
                            return new ScanFragmentBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for activity_scan_devices is invalid. Received: " + tag);
                    }
                    case  6: {
                        if ("layout/device_list_item_0".equals(tag)) {
                            return new HeadphoneItemBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for device_list_item is invalid. Received: " + tag);
                    }
                    case  7: {
                        if ("layout/fragment_about_telvaza_0".equals(tag)) {
                            return new AboutBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_about_telvaza is invalid. Received: " + tag);
                    }
                    case  8: {
                        if ("layout/fragment_telvaza_0".equals(tag)) {
                            return new IncludedPanelsBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_telvaza is invalid. Received: " + tag);
                    }
                    case  9: {
                        if ("layout/fragment_headphones_0".equals(tag)) {
                            // Code 9 pairs fragment_headphones with ActionBarBinding; changing a
                            // pairing here changes the type every caller receives for that layout.
                            return new ActionBarBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_headphones is invalid. Received: " + tag);
                    }
                    case  10: {
                        if ("layout/fragment_landing_host_0".equals(tag)) {
                            return new MainBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_landing_host is invalid. Received: " + tag);
                    }
                    case  11: {
                        if ("layout/fragment_legal_0".equals(tag)) {
                            return new AppInfoBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_legal is invalid. Received: " + tag);
                    }
                    case  12: {
                        if ("layout/fragment_profiles_0".equals(tag)) {
                            return new ProfilesBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_profiles is invalid. Received: " + tag);
                    }
                    case  13: {
                        if ("layout/fragment_save_profile_0".equals(tag)) {
                            return new FragmentSaveProfileBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_save_profile is invalid. Received: " + tag);
                    }
                    case  14: {
                        if ("layout/hearing_calibration_header_0".equals(tag)) {
                            return new HearingCalibrationHeaderBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for hearing_calibration_header is invalid. Received: " + tag);
                    }
                    case  15: {
                        if ("layout/layout_hearing_calibration_onboarding_host_0".equals(tag)) {
                            // Codes 15 and 16 are the two hearing-calibration sublayouts; their
                            // tags keep the full layout_ prefix of the resource name.
                            return new OnboardingHostBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for layout_hearing_calibration_onboarding_host is invalid. Received: " + tag);
                    }
                    case  16: {
                        if ("layout/layout_hearing_calibration_perform_calibration_0".equals(tag)) {
                            return new PerformCalibrationBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for layout_hearing_calibration_perform_calibration is invalid. Received: " + tag);
                    }
                    case  17: {
                        if ("layout/license_list_item_0".equals(tag)) {
                            return new LicenceItemBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for license_list_item is invalid. Received: " + tag);
                    }
                    case  18: {
                        if ("layout/profile_list_item_0".equals(tag)) {
                            // Codes 18 to 20 are the three profile list item variants, each with
                            // its own class: PersonalSoundProfileBinding,
                            // ProfileDeleteSectionBinding and ProfileEditBinding.
                            return new PersonalSoundProfileBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for profile_list_item is invalid. Received: " + tag);
                    }
                    case  19: {
                        if ("layout/profile_list_item_deleted_0".equals(tag)) {
                            return new ProfileDeleteSectionBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for profile_list_item_deleted is invalid. Received: " + tag);
                    }
                    case  20: {
                        if ("layout/profile_list_item_edit_0".equals(tag)) {
                            return new ProfileEditBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for profile_list_item_edit is invalid. Received: " + tag);
                    }
                }
            }
            // Reached only for layouts not in the table; returning null tells the caller this
            // mapper does not handle the layout.
            return null;
        }

        @Override
        public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            // Checked first so that views[0] is never read from an empty array.
            if(views.length == 0) {
                return null;
            }
            int localizedLayoutId = layoutIdToCode.get(layoutId);
            if(localizedLayoutId > 0) {
                // Only the first view's tag is checked; the other views in the array are not
                // examined.
                Object tag = views[0].getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
            // Every path of this method returns null or throws, so no binding is built from a view
            // array here; a known layout with a tagged first view also gets null.
            return null;
        }

        /**
         * Layout names by code (code 1 is index 0), for the root tags that getLayoutId resolves.
         */
        private static final String[] layoutNames = {"activity_hearing_calibration", "activity_landing",
                "activity_permissions", "activity_permissions_legacy", "activity_scan_devices", "device_list_item",
                "fragment_about_telvaza", "fragment_telvaza", "fragment_headphones", "fragment_landing_host",
                "fragment_legal", "fragment_profiles", "fragment_save_profile", "hearing_calibration_header",
                "layout_hearing_calibration_onboarding_host", "layout_hearing_calibration_perform_calibration",
                "license_list_item", "profile_list_item", "profile_list_item_deleted", "profile_list_item_edit"};

        /**
         * Resolves a root tag "layout/<name>_0" to its layout id (DataBindingUtil.bind(View) needs
         * it), or 0 for a tag of no layout here.
         */
        @Override
        public final int getLayoutId(String tag) {
            // A linear scan of the 20 entries, where valueAt(i) is a code and keyAt(i) its layout
            // id. For example, the entry holding code 2 builds "layout/activity_landing_0" from
            // layoutNames[1] and, on a match, returns R.layout.activity_landing.
            for (int i = 0; i < layoutIdToCode.size(); i++) {
                // The candidate tag is rebuilt on each pass, and a null tag never equals it, so a
                // null tag yields 0 after the full scan.
                if (("layout/" + layoutNames[layoutIdToCode.valueAt(i) - 1] + "_0").equals(tag)) {
                    return layoutIdToCode.keyAt(i);
                }
            }
            return 0;
        }

        /**
         * No layout here declares a variable, so there are no binding ids to name.
         */
        @Override
        public final String convertBrIdToString(int brId) {
            return null;
        }

    }
