/*
 * Drives the profile list screen from the landing state held in a LandingViewModel shared with the
 * host activity. onCreateView inflates the layout and binds the main layout, the header and the
 * edit header, all from the same root. It then sets up the list adapter and scroll listener,
 * registers a back-press callback and header click listeners, and observes four view-model
 * LiveData streams. updateProfilesView then turns each landing state into enabled header and list
 * controls, pushes the profile list into the adapter and shows or hides the no-current-profile
 * panel. The bindings and adapter must exist before updateProfilesView runs, and previousProfile
 * carries the last shown profile from one call to the next.
 */
package com.telvaza.app.features.landing.profile_management;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.OnBackPressedDispatcher;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.util.Assertions;
import app.databinding.ProfilesBindingBase;
import app.equalizer.UiHelpers;
import fragment.ActionObserver;
import app.ui.handlers.BaseFragment;
import app.landing.LandingViewState;
import app.landing.LandingViewModel;
import app.landing.ViewState;
import app.navigation.IncludedLayoutBinding;
import app.util.ObserverWrapper;
import app.profile.VariantHolder;
import app.profiles.ProfileActionListener;
import app.profiles.ProfileControlListener;
import app.profiles.ProfilesFragmentCallback;
import app.profiles.ProfilesViewAdapter;
import app.equalizer.ui.ScrollListener;
import kotlin.jvm.JvmClassMappingKt;

import com.telvaza.aspen.ProfileData;
import com.telvaza.aspen.ProfileDataList;

public final class ProfilesFragment extends BaseFragment implements ProfileControlListener {

    private static final String TAG = "ProfilesFragment";

    public IncludedLayoutBinding headerProfilesBinding;
    public VariantHolder headerProfilesEditBinding;
    public ProfilesBindingBase fragmentProfilesBinding;
    public ProfilesViewAdapter profilesViewAdapter;
    public RecyclerView profilesRecyclerView;
    public ProfileData previousProfile;

    /**
     * Uses the activity's ViewModelStore, factory and creation extras, so every fragment of the
     * same activity gets the same LandingViewModel. It is created lazily on the first getValue
     * call.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(LandingViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelProviderFactory(), () -> requireActivity().getDefaultViewModelCreationExtras());

    public final LandingViewModel getViewModel() {
        return (LandingViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Object obj = getViewModel().landingState.getValue();
        Assertions.requireNonNull(obj);
        updateProfilesView((ViewState) obj);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Assertions.requireParameter("inflater", layoutInflater);
        // Inflated with attachToParent false because the fragment framework attaches the returned
        // root view itself.
        ViewDataBinding bind = DataBindingUtil.bind(layoutInflater.inflate(com.freshnrebel.apps.personalsound.R.layout.fragment_profiles, viewGroup, false));
        Assertions.requireExpression("inflate(...)", bind);
        ProfilesBindingBase profilesBindingBase = (ProfilesBindingBase) bind;
        this.fragmentProfilesBinding = profilesBindingBase;
        this.headerProfilesBinding = IncludedLayoutBinding.bind(profilesBindingBase.getRoot());
        ProfilesBindingBase profilesBindingBase2 = this.fragmentProfilesBinding;
        // Null-check pattern used throughout: Assertions.fail gets the field name, and if it
        // returns, throw null raises a NullPointerException.
        if (profilesBindingBase2 == null) {
            Assertions.fail("fragmentProfilesBinding");
            throw null;
        }
        this.headerProfilesEditBinding = VariantHolder.bindProfileEdit(profilesBindingBase2.getRoot());
        FragmentActivity hostController = getHostController();
        if (hostController != null) {
            OnBackPressedDispatcher actionHandler = hostController.getOnBackPressedDispatcher();
            if (actionHandler != null) {
                // Tied to the view lifecycle owner, so the callback is removed when the view is
                // destroyed and a recreated view does not stack callbacks. It is not registered at
                // all when there is no host activity or dispatcher.
                actionHandler.addCallback(getViewLifecycleOwner(), new ActionObserver(6, this));
            }
        }
        ProfilesViewAdapter profilesViewAdapter = new ProfilesViewAdapter(this);
        // Kept in a field so updateProfilesView can later change switchesEnabled and push new
        // data.
        this.profilesViewAdapter = profilesViewAdapter;
        ProfilesBindingBase profilesBindingBase3 = this.fragmentProfilesBinding;
        if (profilesBindingBase3 == null) {
            Assertions.fail("fragmentProfilesBinding");
            throw null;
        }
        profilesBindingBase3.profileRecycler.setAdapter(profilesViewAdapter);
        ProfilesBindingBase profilesBindingBase4 = this.fragmentProfilesBinding;
        if (profilesBindingBase4 == null) {
            Assertions.fail("fragmentProfilesBinding");
            throw null;
        }
        RecyclerView recyclerView = profilesBindingBase4.profileRecycler;
        Assertions.requireExpression("profileList", recyclerView);
        this.profilesRecyclerView = recyclerView;
        recyclerView.setOnScrollChangeListener(new ScrollListener(1, this));
        // All four observers use the view lifecycle owner, so they stop at onDestroyView. The four
        // callbacks differ only in their second argument, 0 to 3.
        getViewModel().statusMessages.observe(getViewLifecycleOwner(), new ObserverWrapper(6, new ProfilesFragmentCallback(this, 0)));
        getViewModel().landingState.observe(getViewLifecycleOwner(), new ObserverWrapper(6, new ProfilesFragmentCallback(this, 1)));
        getViewModel().profiles.observe(getViewLifecycleOwner(), new ObserverWrapper(6, new ProfilesFragmentCallback(this, 2)));
        getViewModel().processingEnabled.observe(getViewLifecycleOwner(), new ObserverWrapper(6, new ProfilesFragmentCallback(this, 3)));
        IncludedLayoutBinding includedLayoutBinding = this.headerProfilesBinding;
        if (includedLayoutBinding == null) {
            Assertions.fail("headerProfilesBinding");
            throw null;
        }
        ((ImageButton) includedLayoutBinding.firstView).setOnClickListener(new ProfileActionListener(this, 0));
        IncludedLayoutBinding includedLayoutBinding2 = this.headerProfilesBinding;
        if (includedLayoutBinding2 == null) {
            Assertions.fail("headerProfilesBinding");
            throw null;
        }
        ((Button) includedLayoutBinding2.thirdView).setOnClickListener(new ProfileActionListener(this, 1));
        VariantHolder variantHolder = this.headerProfilesEditBinding;
        if (variantHolder == null) {
            Assertions.fail("headerProfilesEditBinding");
            throw null;
        }
        ((Button) variantHolder.getSecond()).setOnClickListener(new ProfileActionListener(this, 2));
        IncludedLayoutBinding includedLayoutBinding3 = this.headerProfilesBinding;
        if (includedLayoutBinding3 == null) {
            Assertions.fail("headerProfilesBinding");
            throw null;
        }
        ((Button) includedLayoutBinding3.secondView).setOnClickListener(new ProfileActionListener(this, 3));
        ProfilesBindingBase profilesBindingBase5 = this.fragmentProfilesBinding;
        if (profilesBindingBase5 == null) {
            Assertions.fail("fragmentProfilesBinding");
            throw null;
        }
        View view = profilesBindingBase5.getRoot();
        Assertions.requireExpression("getRoot(...)", view);
        return view;
    }

    /**
     * Takes the connected or disconnected path from the landing state ordinal, refreshes the
     * adapter, then the empty panel, then the scroll position. For example, ordinal 4 enables the
     * header button and switches; ordinal 2 disables both.
     */
    public final void updateProfilesView(ViewState viewState) {
        LandingViewState landingViewState = viewState.landingViewState;
        int ordinal = landingViewState.ordinal();
        // Ordinals 3 to 5 are the connected states.
        boolean connected = ordinal == 3 || ordinal == 4 || ordinal == 5;
        ProfileData currentProfile = viewState.currentProfile;
        // The two branches differ only in the flag given to setEnabled and switchesEnabled; both
        // need a non-null profiles value in the view model.
        if (connected) {
            Log.d(TAG, "Set profiles view for Connected");
            IncludedLayoutBinding includedLayoutBinding = this.headerProfilesBinding;
            if (includedLayoutBinding == null) {
                Assertions.fail("headerProfilesBinding");
                throw null;
            }
            ((Button) includedLayoutBinding.secondView).setEnabled(true);
            ProfilesViewAdapter profilesViewAdapter = this.profilesViewAdapter;
            if (profilesViewAdapter == null) {
                Assertions.fail("profilesViewAdapter");
                throw null;
            }
            // Set before updateProfiles so that rows bound during the update already see the new
            // flag.
            profilesViewAdapter.switchesEnabled = true;
            Object profiles = getViewModel().profiles.getValue();
            Assertions.requireNonNull(profiles);
            // processingEnabled is cast and passed as it is, so the adapter may get null if that
            // LiveData has no value yet.
            profilesViewAdapter.updateProfiles((ProfileDataList) profiles, currentProfile, (Boolean) getViewModel().processingEnabled.getValue());
        } else {
            Log.d(TAG, "Set profiles view for Disconnected");
            IncludedLayoutBinding includedLayoutBinding2 = this.headerProfilesBinding;
            if (includedLayoutBinding2 == null) {
                Assertions.fail("headerProfilesBinding");
                throw null;
            }
            ((Button) includedLayoutBinding2.secondView).setEnabled(false);
            ProfilesViewAdapter profilesViewAdapter2 = this.profilesViewAdapter;
            if (profilesViewAdapter2 == null) {
                Assertions.fail("profilesViewAdapter");
                throw null;
            }
            profilesViewAdapter2.switchesEnabled = false;
            Object profiles2 = getViewModel().profiles.getValue();
            Assertions.requireNonNull(profiles2);
            profilesViewAdapter2.updateProfiles((ProfileDataList) profiles2, currentProfile, (Boolean) getViewModel().processingEnabled.getValue());
        }
        // Runs after the adapter update and reads the profiles LiveData again on its own.
        updateNoCurrentProfileView();
        // Scrolls to the top only when a non-null profile differs from the last one seen. On the
        // first call previousProfile is null, so any current profile scrolls; a null profile never
        // scrolls.
        if (currentProfile != null && !Assertions.sameValue(currentProfile, this.previousProfile)) {
            RecyclerView recyclerView = this.profilesRecyclerView;
            if (recyclerView == null) {
                Assertions.fail("profilesRecyclerView");
                throw null;
            }
            recyclerView.scrollToPosition(0);
        }
        // Stored even when null, so after a null state the next non-null profile scrolls the list
        // again.
        this.previousProfile = currentProfile;
    }

    /** The name the profile list's observer uses. */
    public final void applyViewState(ViewState viewState) {
        updateProfilesView(viewState);
    }

    /**
     * With a non-empty list the panel is hidden at once. With a null or empty list, the panel is
     * shown, with animation, only in the connected states.
     */
    public final void updateNoCurrentProfileView() {
        ProfileDataList profiles = (ProfileDataList) getViewModel().profiles.getValue();
        if (profiles != null && !profiles.isEmpty()) {
            ProfilesBindingBase profilesBindingBase = this.fragmentProfilesBinding;
            if (profilesBindingBase == null) {
                Assertions.fail("fragmentProfilesBinding");
                throw null;
            }
            IncludedLayoutBinding noCurrentProfileContainer = profilesBindingBase.noProfileInclude;
            Assertions.requireExpression("noCurrentProfileContainer", noCurrentProfileContainer);
            View ncpContainerInner = (ConstraintLayout) noCurrentProfileContainer.firstView;
            Assertions.requireExpression("ncpContainerInner", ncpContainerInner);
            // Hides the panel's inner view directly with GONE, without animation.
            ncpContainerInner.setVisibility(View.GONE);
            return;
        }
        ProfilesBindingBase profilesBindingBase2 = this.fragmentProfilesBinding;
        if (profilesBindingBase2 == null) {
            Assertions.fail("fragmentProfilesBinding");
            throw null;
        }
        IncludedLayoutBinding noCurrentProfileContainer2 = profilesBindingBase2.noProfileInclude;
        Assertions.requireExpression("noCurrentProfileContainer", noCurrentProfileContainer2);
        // z stays false when the landing state or its enum is null. For example, an empty list in
        // ordinal 5 gives z true and the panel animates in.
        ViewState viewState = (ViewState) getViewModel().landingState.getValue();
        boolean z = false;
        if (viewState != null) {
            LandingViewState landingViewState = viewState.landingViewState;
            if (landingViewState != null) {
                int ordinal = landingViewState.ordinal();
                if (ordinal == 3 || ordinal == 4 || ordinal == 5) {
                    z = true;
                }
            }
        }
        UiHelpers.setVisibilityAnimated(noCurrentProfileContainer2, z, false);
    }
}
