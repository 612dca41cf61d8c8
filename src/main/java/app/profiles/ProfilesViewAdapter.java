/*
 * Drives a RecyclerView of stored profiles in three row states, each with its own layout and
 * holder. DEFAULT rows carry an activation switch, EDIT rows a rename field and delete button, and
 * DELETED rows an undo button. The rows live in the shared profiles list, where each
 * ProfileListObject's listViewType picks the holder through getItemViewType. Listeners created
 * during binding change that type or the draft fields and then request rebinds. updateProfiles
 * rebuilds the list from new data and keeps row states while editing, and deleteMarkedProfiles
 * checks for pending name errors before removing DELETED profiles.
 */
package app.profiles;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.telvaza.app.customviews.ApsSwitchButton;
import com.telvaza.app.customviews.TextInputLayout;
import com.telvaza.app.features.landing.profile_management.ProfilesFragment;
import com.telvaza.aspen.Aspen;
import com.telvaza.aspen.IProfileCapability;
import com.telvaza.aspen.ProfileData;
import com.telvaza.aspen.ProfileDataList;
import com.freshnrebel.apps.personalsound.R;
import com.google.android.material.textfield.TextInputEditText;

import app.bluetooth.BluetoothConnectionManager;
import app.calibration.EditorActionHandler;
import app.databinding.ProfileDeleteSectionBindingBase;
import app.databinding.ProfileNameEditBindingBase;
import app.databinding.SwitchItemBinding;
import app.landing.LandingViewModel;
import app.navigation.IncludedLayoutBinding;
import app.ui.graphics.AppHelpers;

import app.profile.VariantHolder;

import app.equalizer.UiHelpers;


import app.databinding.ScreenStatesBinding;

import app.util.Assertions;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * RecyclerView adapter for showing all stored device profiles
 */
public final class ProfilesViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * @param onProfileControlChangeListener Receives the profile actions requested by the user
     */
    public ProfilesViewAdapter(@NonNull ProfileControlListener onProfileControlChangeListener)
    {
        // A null listener is rejected up front, because profile actions are later sent to it after
        // a cast to ProfilesFragment.
        Assertions.checkNotNullParameter("listener", onProfileControlChangeListener);
        listener = onProfileControlChangeListener;
    }

    /**
     * With support for viewtypes, we first need to look at which viewtype is called for then the view holder
     * @param position Index of view holder
     * @return View type of one of {@link ListViewType}
     */
    @Override public int getItemViewType(int position)
    {
        // This number must match the codes in onCreateViewHolder (0 default, 1 edit, 2 deleted),
        // or the casts in onBindViewHolder fail.
        return profiles.get(position).listViewType.viewType;
    }

    /**
     * Populates the view holders with their correct views based on profile (view)data
     * @param genericViewHolder Holder to populate
     * @param position Index of holder in list
     */
    @SuppressLint("SetTextI18n")
    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder genericViewHolder, int position)
    {
        final ProfileListObject profileObj = profiles.get(position);
        final ProfileData profileData = profileObj.profileData;
        final boolean isCurrent = profileObj.isCurrent;

        // The branch taken must agree with the holder created for the same view type, because each
        // case casts the generic holder to its own class.
        switch (profileObj.listViewType)
        {
            case DEFAULT:
            {
                ProfileItemViewHolder holder = (ProfileItemViewHolder) genericViewHolder;
                final int myPosition = holder.getAdapterPosition();
                final ProfilesViewAdapter adapter = holder.adapter;
                SwitchItemBinding binding = holder.binding;

                ////////////////////////////////////////////////
                // Lower viewtypes deal with actual profiles  //
                ////////////////////////////////////////////////

                // Show the no-current-profile container on the first row when no profile is current
                if (myPosition == 0 && adapter.profiles.get(0).isCurrent == false)
                {
                    IncludedLayoutBinding noCurrentProfileLayoutBinding = binding.headerBinding;
                    Assertions.checkNotNullExpressionValue("noCurrentProfileContainer", noCurrentProfileLayoutBinding);
                    // The no-current-profile header can appear only on row 0 when that row is not
                    // current. In that case switchesEnabled is passed to the animated visibility
                    // call, while every other row hides the inner container outright.
                    UiHelpers.setVisibilityAnimated(noCurrentProfileLayoutBinding, adapter.switchesEnabled, true);
                }
                else
                {
                    IncludedLayoutBinding ncpLayoutBinding = binding.headerBinding;
                    Assertions.checkNotNullExpressionValue("noCurrentProfileContainer", ncpLayoutBinding);
                    ConstraintLayout ncpContainerInner = (ConstraintLayout) ncpLayoutBinding.container;
                    Assertions.checkNotNullExpressionValue("ncpContainerInner", ncpContainerInner);
                    ncpContainerInner.setVisibility(View.GONE);
                }

                // Example with three rows and row 0 current: row 0 hides its divider because it is
                // current, row 1 shows one, and row 2 hides it as the last row.
                boolean displayBottomDivider = ((myPosition == adapter.profiles.size() - 1) == false) && isCurrent == false;
                View divider = binding.dividerView;
                Assertions.checkNotNullExpressionValue("profileDivider", divider);
                divider.setVisibility(displayBottomDivider ? View.VISIBLE : View.GONE);

                // The label goes on the first non-current row: row 1 when the current profile sits
                // at row 0, where updateProfiles puts it, and otherwise row 0. This reads row 0,
                // so the list must be non-empty, which holds while any row is bound.
                boolean showActiveLabel = adapter.profiles.get(0).isCurrent && myPosition == 1 || adapter.profiles.get(0).isCurrent == false && myPosition == 0;

                View labelContainer = binding.rootLayout;
                Assertions.checkNotNullExpressionValue("profilesActiveDividerContainer", labelContainer);
                labelContainer.setVisibility(showActiveLabel ? View.VISIBLE : View.GONE);

                // Name of profile
                TextView nameTextView = binding.titleText;
                AppHelpers.bindProfileGraph(holder.bindingHelper,profileObj);
                nameTextView.setText(profileData.getName());

                ApsSwitchButton switchButton = binding.switchButton;

                // Lastly the switchButton
                switchButton.setOnCheckedChangeListener(null); //Avoid ghosting when scrolling list
                switchButton.setChecked(profileObj.isActive); //Always reset its state
                if (adapter.switchesEnabled)
                {
                    // The listener is attached only after setChecked and only when switches are
                    // enabled, so restoring the state never sends an activate or deactivate
                    // request.
                    switchButton.setOnCheckedChangeListener(new ProfileSwitchListener(holder, profileObj));
                }
                switchButton.setEnabled(adapter.switchesEnabled);
                break;
            }
            case EDIT:
                EditProfileViewHolder editProfileVH = (EditProfileViewHolder) genericViewHolder;
                ProfilesViewAdapter adapter = editProfileVH.adapter;
                ProfileNameEditBindingBase binding = editProfileVH.binding;

                /////////////////////////////////////////////////////////////////////////////////////////////////////
                // Second viewtype is more complex since it has to show inputfield for changing names -             //
                // therefore it adds click listeners and setting validation state on things from the profile obj   //
                /////////////////////////////////////////////////////////////////////////////////////////////////////

                //////////////////////////////////////////////////////////////////////////////////
                // The 2 things which can be edited, and also might restore saved normal values //
                //////////////////////////////////////////////////////////////////////////////////
                // Name
                TextInputLayout nameInputLayout = binding.nameInputLayout;
                Assertions.checkNotNullExpressionValue("profileNameInputLayout", nameInputLayout);
                //Section for handling user inputted things - mostly for validating data
                nameInputLayout.setError(profileObj.validationError);
                // The error text and its enabled flag come from what ProfileNameFocusListener
                // stored, so a failed rename survives recycling.
                nameInputLayout.setErrorEnabled(profileObj.validationError != null);
                // Done section
                // Add stuff which should be performed when the user leaves the name editor
                TextInputEditText nameEditText = binding.nameInput;
                nameEditText.setOnEditorActionListener(new EditorActionHandler(1, adapter));
                // A stored draft wins over the saved name, so text that failed validation is shown
                // again.
                nameEditText.setText(profileObj.unsavedName != null ? profileObj.unsavedName : profileData.getName());
                // Listeners are recreated on every bind so that they point at this row's current
                // ProfileListObject rather than one left from a recycled holder.
                ProfileNameFocusListener nameFocusListener = new ProfileNameFocusListener(editProfileVH, adapter, profileObj);
                nameEditText.setOnFocusChangeListener(nameFocusListener);

                //Delete button
                View deleteButton = binding.deleteButton;
                // Action type 1 marks this row DELETED when clicked.
                ProfileClickListener profileClickListener = new ProfileClickListener(profileObj, adapter, position, 1);
                deleteButton.setOnClickListener(profileClickListener);
                // Delete and rename are disabled only for the current profile while switches are
                // off. For example, a current row with switchesEnabled false gives false, and
                // every other combination gives true.
                boolean isEnabled = ((isCurrent && adapter.switchesEnabled == false) == false);
                deleteButton.setEnabled(isEnabled);
                nameEditText.setEnabled(isEnabled);

                //Graphics
                boolean isLastItem = editProfileVH.getAdapterPosition() == adapter.profiles.size() - 1;
                View divider = binding.divider;
                Assertions.checkNotNullExpressionValue("profileDivider", divider);
                // The divider is hidden only on the last row.
                divider.setVisibility((isLastItem == false) ? View.VISIBLE : View.GONE);

                // Last part is set current graphics
                View rootContainer = binding.rootContainer;
                Assertions.checkNotNullExpressionValue("profilesActiveDividerContainer", rootContainer);
                // Only the current profile shows this container.
                rootContainer.setVisibility(isCurrent ? View.VISIBLE : View.GONE);

                // Graphics
                AppHelpers.bindProfileGraph(editProfileVH.bindingHelper, profileObj);
                break;
            case DELETED:
                DeletedProfileViewHolder deletedProfileVH = (DeletedProfileViewHolder) genericViewHolder;
                ProfileDeleteSectionBindingBase viewBinding = deletedProfileVH.binding;
                VariantHolder viewHelper = deletedProfileVH.bindingHelper;

                ////////////////////////////////////////
                // Third viewtype: item marked for delete
                ////////////////////////////////////////
                View deletedContainer = viewBinding.containerLayout;
                Assertions.checkNotNullExpressionValue("profilesActiveDividerContainer", deletedContainer);
                // As in the edit row, only the current profile shows this container.
                deletedContainer.setVisibility(isCurrent ? View.VISIBLE : View.GONE);

                //Set text explaining delete
                TextView deletedProfileTextView = (TextView) viewHelper.getThird();
                View itemView = viewBinding.getRoot();
                Resources resources = itemView.getResources();
                // The message comes from the deleted_profile_name string resource, with the
                // profile name as its argument.
                deletedProfileTextView.setText(resources.getString(R.string.deleted_profile_name, profileData.getName()));

                // Undo button usually displayed next to text
                ProfileClickListener undoDeleteClickListener = new ProfileClickListener(profileObj, deletedProfileVH.adapter, position, 0);
                View undoButton = (View) viewHelper.getSecond();
                undoButton.setOnClickListener(undoDeleteClickListener);
                break;
        }
    }

    /**
     * Update entire list with new data
     * @param apsProfiles Updated APS values which we will display
     * @param currentProfile Currently active profile
     */
    public void updateProfiles(@NonNull ProfileDataList apsProfiles, ProfileData currentProfile, Boolean isStreamProcessing)
    {
        // The rows are built into a fresh list first, because while editing the loop reads the old
        // profiles to copy each row's view type.
        ArrayList<ProfileListObject> fetchedProfiles = new ArrayList<>();
        for (ProfileData apsProfile : apsProfiles)
        {
            final boolean isCurrent =
                    currentProfile != null &&
                            currentProfile.idEquals(apsProfile);
            ListViewType viewType = ListViewType.DEFAULT;
            // While editing, keep the view type each profile already had
            if (editing && isCurrent && switchesEnabled == false)
            {
                viewType = ListViewType.EDIT;
            }
            else if (editing)
            {
                Iterator<ProfileListObject> profIterator = profiles.iterator();
                while (profIterator.hasNext())
                {
                    ProfileListObject nextProfObj = profIterator.next();
                    if (nextProfObj.profileData.idEquals(apsProfile))
                    {
                        viewType = nextProfObj.listViewType;
                        break;
                    }
                }
            }

            // The current profile is shown as active only while stream processing is on
            final boolean isActive =
                    currentProfile != null && currentProfile.idEquals(apsProfile) &&
                            isStreamProcessing != null && isStreamProcessing;

            // We also don't edit the profile-data in 'real-time', but rather wait for user deselect and _then_ ask for change
            ProfileListObject profile = new ProfileListObject(viewType, isActive, apsProfile, isCurrent, 24);
            if (profile.isCurrent)
            {
                // The current profile goes to index 0, which the first-row checks in
                // onBindViewHolder depend on.
                fetchedProfiles.add(0, profile);
            }
            else
            {
                fetchedProfiles.add(profile);
            }
            Log.v("ProfilesAdapter", "Updated profiles list with profile: " + apsProfile.getName());
        }
        // The same list object is kept and only its contents are replaced, so other code holding
        // this reference, such as ProfilesFragmentCallback, sees the new rows.
        profiles.clear();
        profiles.addAll(fetchedProfiles);
        notifyDataSetChanged();
    }

    @NonNull
    @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Each view type inflates its own layout and pairs it with a helper binding; any other
        // type is rejected with IllegalArgumentException.
        if (viewType == 0)
        {
            SwitchItemBinding binding = (SwitchItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.profile_list_item, parent, false);
            ScreenStatesBinding bindingHelper = ScreenStatesBinding.bindProfileGraph(binding.getRoot());
            return new ProfileItemViewHolder(this, binding, bindingHelper);
        }
        else if (viewType == 1)
        {
            final ProfileNameEditBindingBase newEditLayout = (ProfileNameEditBindingBase) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.profile_list_item_edit, parent, false);
            ScreenStatesBinding bindingHelper = ScreenStatesBinding.bindProfileGraph(newEditLayout.getRoot());
            return new EditProfileViewHolder(this, newEditLayout, bindingHelper);
        }
        else if (viewType == 2)
        {
            final ProfileDeleteSectionBindingBase newNameDeleteLayout = (ProfileDeleteSectionBindingBase) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.profile_list_item_deleted, parent, false);
            VariantHolder bindingHelper = VariantHolder.bindProfileUndo(newNameDeleteLayout.getRoot());
            return new DeletedProfileViewHolder(this, newNameDeleteLayout, bindingHelper);
        }

        throw new IllegalArgumentException("Viewtype " + viewType + " is not covered");
    }

    @Override
    public int getItemCount()
    {
        return profiles.size();
    }

    /**
     * Deletes the {@link ListViewType#DELETED} profiles, unless a profile name still fails validation
     */
    public void deleteMarkedProfiles()
    {
        // DELETED rows are collected first, but nothing is removed unless the name check below
        // passes.
        ArrayList<ProfileData> deleteList = new ArrayList<>();
        for (ProfileListObject prof : profiles)
        {
            if (prof.listViewType == ListViewType.DELETED)
            {
                deleteList.add(prof.profileData);
            }
        }

        //First a check for the profiles in edit mode - if any of the names are invalid, then stop operation and make user correct stuff
        boolean invalidNameFound = false;
        int index = 0;
        ProfilesFragment fragment = (ProfilesFragment) listener;

        FragmentActivity hostActivity = fragment.getActivity();
        if (hostActivity != null)
        {
            // The keyboard is hidden only when the fragment is attached to an activity.
            UiHelpers.hideKeyboard(hostActivity);
        }

        for (ProfileListObject prof : profiles)
        {
            // Rows marked DELETED are ignored even if they still carry a name error, because they
            // are about to be removed.
            if (prof.validationError != null && prof.listViewType != ListViewType.DELETED)
            {
                invalidNameFound = true;

                //Scroll to errors
                RecyclerView recyclerView = fragment.profilesRecyclerView;
                if (recyclerView != null)
                {
                    // With several invalid rows, each scroll replaces the one before, so the list
                    // ends at the last invalid row.
                    recyclerView.scrollToPosition(index);
                }
                else
                {
                    // The recycler view must already be set whenever an invalid name is found.
                    Assertions.throwUninitializedPropertyAccessException("profilesRecyclerView");
                    throw null;
                }
            }
            index++;
        }

        //If that's 100% clean, break edit mode and continue operation
        if (invalidNameFound == false)
        {
            // With editing cleared, the next updateProfiles gives every row the DEFAULT type.
            editing = false;
            LandingViewModel viewModel = fragment.getViewModel();
            for (ProfileData profile : deleteList)
            {
                ProfileData currentProfile = viewModel.state.currentProfile;
                if (currentProfile != null && currentProfile.idEquals(profile))
                {
                    // The current profile is also cleared from the headphones, which needs a connection
                    if (!BluetoothConnectionManager.getInstance().isConnected())
                    {
                        Log.w("LandingViewModel", "Trying to delete current profile while not connected is not allowed!");
                        // Without a connection, the current profile is skipped entirely, both the
                        // device clear and its removal, while the other marked profiles are still
                        // deleted.
                        continue;
                    }
                    Log.d("LandingViewModel", "Requesting clear of profile in headphones");
                    IProfileCapability profileCapability = viewModel.aspenController.deviceService.getProfileCapability();
                    if (profileCapability != null)
                    {
                        // A missing capability skips the device clear, but the profile is still
                        // removed.
                        profileCapability.clear();
                    }
                }
                Log.d("LandingViewModel", "Requesting delete of profile: " + profile.getName());
                Aspen.getManager().getProfileService().removeProfile(profile);
            }
            // Edit mode is closed and the profiles reloaded only after a clean check. On failure
            // the user stays in edit mode, scrolled to an error.
            viewModel.editMode.setValue(Boolean.FALSE);
            viewModel.refreshProfiles();
        }
    }

    /**
     * When false, switches are disabled and get no listener, the current profile cannot be renamed
     * or deleted, and updateProfiles forces the current profile into EDIT while editing.
     */
    public boolean switchesEnabled;
    public final ProfileControlListener listener;
    /**
     * Row order is the current profile first, then the rest in the order the source list gives
     * them.
     */
    public final ArrayList<ProfileListObject> profiles = new ArrayList<>();
    /**
     * ProfilesFragmentCallback sets this on entering edit mode and deleteMarkedProfiles clears it;
     * updateProfiles reads it to keep row states.
     */
    public boolean editing;

}
