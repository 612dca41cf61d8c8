/*
 * Single-argument callback bound to a ProfilesFragment, with callbackId selecting the fragment
 * update that runs for each value it receives. Id 1 applies a ViewState. Id 2 handles a new
 * profile list: it enables a header button, refreshes the no-current-profile view and rebuilds the
 * adapter rows. Id 0 switches the screen into or out of edit mode, and any other id rebuilds the
 * rows with a new processing flag. The rebuilds read the view model's landing state and profile
 * list, which must already be non-null.
 */
package app.profiles;

import android.view.View;
import android.widget.Button;

import com.telvaza.app.features.landing.profile_management.ProfilesFragment;
import com.telvaza.aspen.ProfileDataList;

import app.navigation.IncludedLayoutBinding;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.databinding.ProfilesBindingBase;

import app.util.Assertions;

import app.landing.ViewState;

public final class ProfilesFragmentCallback extends Lambda implements Function1 {
    public final int callbackId;
    public final ProfilesFragment fragment;

    public ProfilesFragmentCallback(ProfilesFragment profilesFragment, int i) {
        super(1);
        this.callbackId = i;
        this.fragment = profilesFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every branch returns Unit, as the Kotlin Function1 contract expects from a callback that
        // has no result.
        Unit unit = Unit.INSTANCE;
        int i = this.callbackId;
        ProfilesFragment profilesFragment = this.fragment;
        switch (i) {
            case 0:
                // Id 0 and the default case both go through updateEditModeState, which switches on
                // callbackId again to choose between toggling edit mode and rebuilding the list.
                updateEditModeState((Boolean) obj);
                return unit;
            case 1:
                ViewState viewState = (ViewState) obj;
                Assertions.checkNotNull(viewState);
                profilesFragment.applyViewState(viewState);
                return unit;
            case 2:
                ProfileDataList profileDataList = (ProfileDataList) obj;
                IncludedLayoutBinding includedLayoutBinding = profilesFragment.headerProfilesBinding;
                if (includedLayoutBinding == null) {
                    // A null header binding is treated as an uninitialized-property error rather
                    // than being skipped.
                    Assertions.throwUninitializedPropertyAccessException("headerProfilesBinding");
                    throw null;
                }
                ((Button) includedLayoutBinding.thirdView).setEnabled(!profileDataList.isEmpty());
                profilesFragment.updateNoCurrentProfileView();
                ProfilesViewAdapter profilesViewAdapter = profilesFragment.profilesViewAdapter;
                if (profilesViewAdapter == null) {
                    Assertions.throwUninitializedPropertyAccessException("profilesViewAdapter");
                    throw null;
                }
                Object value = profilesFragment.getViewModel().landingState.getValue();
                Assertions.checkNotNull(value);
                // The rows are rebuilt from the new list, the current profile from the landing
                // state (which must be non-null) and the current processing flag. The flag may be
                // null, and updateProfiles then treats it as off.
                profilesViewAdapter.updateProfiles(profileDataList, ((ViewState) value).currentProfile, (Boolean) profilesFragment.getViewModel().processingEnabled.getValue());
                return unit;
            default:
                updateEditModeState((Boolean) obj);
                return unit;
        }
    }

    public final void updateEditModeState(Boolean bool) {
        int i = this.callbackId;
        ProfilesFragment profilesFragment = this.fragment;
        switch (i) {
            case 0:
                Assertions.checkNotNull(bool);
                // Entering edit mode hides the normal profiles panel, shows the header panel and
                // turns every existing row into EDIT.
                if (bool.booleanValue()) {
                    ProfilesBindingBase profilesBindingBase = profilesFragment.fragmentProfilesBinding;
                    if (profilesBindingBase == null) {
                        Assertions.throwUninitializedPropertyAccessException("fragmentProfilesBinding");
                        throw null;
                    }
                    profilesBindingBase.profilesPanel.setVisibility(View.GONE);
                    ProfilesBindingBase profilesBindingBase2 = profilesFragment.fragmentProfilesBinding;
                    if (profilesBindingBase2 == null) {
                        Assertions.throwUninitializedPropertyAccessException("fragmentProfilesBinding");
                        throw null;
                    }
                    profilesBindingBase2.profilesHeaderPanel.setVisibility(View.VISIBLE);
                    ProfilesViewAdapter profilesViewAdapter = profilesFragment.profilesViewAdapter;
                    if (profilesViewAdapter == null) {
                        Assertions.throwUninitializedPropertyAccessException("profilesViewAdapter");
                        throw null;
                    }
                    Iterator it = profilesViewAdapter.profiles.iterator();
                    while (it.hasNext()) {
                        ((ProfileListObject) it.next()).listViewType = ListViewType.EDIT;
                    }
                    profilesViewAdapter.notifyDataSetChanged();
                    // Once editing is set, the next updateProfiles keeps each row's current view
                    // type instead of resetting it to DEFAULT.
                    profilesViewAdapter.editing = true;
                    return;
                }
                // Leaving edit mode only swaps the panel visibility; the rows' view types and the
                // adapter's editing flag are left untouched.
                if (!bool.booleanValue()) {
                    ProfilesBindingBase profilesBindingBase3 = profilesFragment.fragmentProfilesBinding;
                    if (profilesBindingBase3 != null) {
                        profilesBindingBase3.profilesPanel.setVisibility(View.VISIBLE);
                        ProfilesBindingBase profilesBindingBase4 = profilesFragment.fragmentProfilesBinding;
                        if (profilesBindingBase4 != null) {
                            profilesBindingBase4.profilesHeaderPanel.setVisibility(View.GONE);
                            return;
                        } else {
                            Assertions.throwUninitializedPropertyAccessException("fragmentProfilesBinding");
                            throw null;
                        }
                    }
                    Assertions.throwUninitializedPropertyAccessException("fragmentProfilesBinding");
                    throw null;
                }
                profilesFragment.getClass();
                return;
            default:
                // Any other id treats the value as the new processing flag and rebuilds the rows
                // from the view model's stored profile list and landing state, both of which must
                // be non-null.
                ProfilesViewAdapter profilesViewAdapter2 = profilesFragment.profilesViewAdapter;
                if (profilesViewAdapter2 == null) {
                    Assertions.throwUninitializedPropertyAccessException("profilesViewAdapter");
                    throw null;
                }
                Object value = profilesFragment.getViewModel().profiles.getValue();
                Assertions.checkNotNull(value);
                ProfileDataList profileDataList = (ProfileDataList) value;
                Object value2 = profilesFragment.getViewModel().landingState.getValue();
                Assertions.checkNotNull(value2);
                profilesViewAdapter2.updateProfiles(profileDataList, ((ViewState) value2).currentProfile, bool);
                return;
        }
    }
}
