/*
 * Collects a profile name, age and gender, and enables the save button only when neither text
 * field shows an error and a gender item is chosen. onCreateView inflates the binding and wires
 * the toolbar back button, the save button, the system back press, focus listeners on both fields,
 * the age editor action and an observer on the view model's profileSaved. onViewCreated then fills
 * the gender spinner and registers this fragment as its selection listener, so
 * updateSaveButtonState reruns on every selection change. The binding must exist before any other
 * member reads it.
 */
package com.telvaza.app.features.calibration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;

import app.ui.handlers.DispatchFunction;
import app.ui.handlers.OwnerProducer;
import app.ui.handlers.ResultHandler;

import com.telvaza.app.features.calibration.gender.GenderItem;
import com.telvaza.app.features.calibration.gender.GenderSpinner;
import com.telvaza.aspen.Gender;
import com.freshnrebel.apps.personalsound.R;

import app.profile.GenderArrayAdapter;

import app.util.ObserverWrapper;

import app.databinding.SaveProfileBinding;

import app.calibration.CalibrationActivityBase;
import app.calibration.CalibrationViewModel;
import app.calibration.EditorActionHandler;
import app.calibration.ProfileFieldFocusListener;
import app.calibration.SaveProfileClickListener;
import app.calibration.StoreSupplier;

import app.util.Assertions;

import kotlin.jvm.JvmClassMappingKt;

public final class SaveProfileFragment extends CalibrationActivityBase implements AdapterView.OnItemSelectedListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Set only in onCreateView. Every read checks it for null and goes to
     * Assertions.failUninitialized, then throw null, so calling hasGenderSelected or
     * updateSaveButtonState before the view is inflated throws instead of returning a value.
     */
    public SaveProfileBinding binding;
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(CalibrationViewModel.class), new OwnerProducer(3, this), new OwnerProducer(4, this), new StoreSupplier(this, 1));

    public final ViewModelLazy<CalibrationViewModel> getViewModel() {
        return this.viewModel$delegate;
    }

    /**
     * True only when the spinner's selected item is a GenderItem. No selection (null) or an item
     * of any other type gives false.
     */
    public final boolean hasGenderSelected() {
        SaveProfileBinding saveProfileBinding = this.binding;
        if (saveProfileBinding == null) {
            Assertions.failUninitialized("binding");
            throw null;
        }
        if (saveProfileBinding.genderSpinner.getSelectedItem() != null) {
            SaveProfileBinding saveProfileBinding2 = this.binding;
            if (saveProfileBinding2 == null) {
                Assertions.failUninitialized("binding");
                throw null;
            }
            if (saveProfileBinding2.genderSpinner.getSelectedItem() instanceof GenderItem) {
                return true;
            }
        }
        return false;
    }

    /**
     * The button is enabled only if the name layout has no error, the age layout has no error and
     * hasGenderSelected() is true. For example, a valid name and age with no spinner selection
     * leaves invalid true and the button disabled. The checks short-circuit, so hasGenderSelected
     * runs only when both errors are null.
     */
    public final void updateSaveButtonState() {
        SaveProfileBinding saveProfileBinding = this.binding;
        if (saveProfileBinding == null) {
            Assertions.failUninitialized("binding");
            throw null;
        }
        boolean invalid;
        if (saveProfileBinding.profileNameInputLayout.getError() == null) {
            SaveProfileBinding saveProfileBinding2 = this.binding;
            if (saveProfileBinding2 == null) {
                Assertions.failUninitialized("binding");
                throw null;
            }
            if (saveProfileBinding2.profileAgeInputLayout.getError() == null && hasGenderSelected()) {
                invalid = false;
            } else {
                invalid = true;
            }
        } else {
            invalid = true;
        }
        saveProfileBinding.saveButton.setEnabled(!invalid);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Assertions.requireParam("inflater", inflater);
        int bindingId = SaveProfileBinding.ID;
        // The container is not passed as parent and attachToRoot is false, because the fragment
        // manager attaches the returned root view itself.
        SaveProfileBinding saveProfileBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_save_profile, null, false);
        Assertions.requireValue("inflate(...)", saveProfileBinding);
        this.binding = saveProfileBinding;
        saveProfileBinding.toolbar.backButton.setOnClickListener(new SaveProfileClickListener(this, 0));
        SaveProfileBinding saveProfileBinding2 = this.binding;
        if (saveProfileBinding2 == null) {
            Assertions.failUninitialized("binding");
            throw null;
        }
        saveProfileBinding2.saveButton.setOnClickListener(new SaveProfileClickListener(this, 1));
        FragmentActivity hostController = getHostController();
        if (hostController != null) {
            // The callback is registered against the view lifecycle, so it is removed when this
            // view is destroyed and a recreated view adds a fresh one. If getHostController()
            // returns null, no back-press callback is added.
            OnBackPressedDispatcher actionHandler = hostController.getOnBackPressedDispatcher();
            if (actionHandler != null) {
                actionHandler.addCallback(getViewLifecycleOwner(), new ResultHandler(4, this));
            }
        }
        SaveProfileBinding saveProfileBinding3 = this.binding;
        if (saveProfileBinding3 == null) {
            Assertions.failUninitialized("binding");
            throw null;
        }
        saveProfileBinding3.profileNameInput.setOnFocusChangeListener(new ProfileFieldFocusListener(this, 0));
        SaveProfileBinding saveProfileBinding4 = this.binding;
        if (saveProfileBinding4 == null) {
            Assertions.failUninitialized("binding");
            throw null;
        }
        saveProfileBinding4.profileAgeInput.setOnFocusChangeListener(new ProfileFieldFocusListener(this, 1));
        SaveProfileBinding saveProfileBinding5 = this.binding;
        if (saveProfileBinding5 == null) {
            Assertions.failUninitialized("binding");
            throw null;
        }
        saveProfileBinding5.profileAgeInput.setOnEditorActionListener(new EditorActionHandler(0, this));
        // Observing with the view lifecycle owner stops updates from reaching this fragment once
        // its view is destroyed.
        MutableLiveData profileSaved = ((CalibrationViewModel) this.viewModel$delegate.getValue()).profileSaved;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        DispatchFunction dispatchFunction = new DispatchFunction(4, this);
        profileSaved.observe(lifecycleOwner, new ObserverWrapper(2, dispatchFunction));
        SaveProfileBinding saveProfileBinding6 = this.binding;
        if (saveProfileBinding6 == null) {
            Assertions.failUninitialized("binding");
            throw null;
        }
        View root = saveProfileBinding6.getRoot();
        Assertions.requireValue("getRoot(...)", root);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Assertions.requireParam("view", view);
        // Labels come from string resources, so they follow the device locale, while each item
        // carries a Gender value that does not depend on the text.
        GenderItem[] genderItems = new GenderItem[4];
        String male = requireContext().getString(R.string.gender_male);
        Assertions.requireValue("getString(...)", male);
        genderItems[0] = new GenderItem(male, Gender.MAN);
        String female = requireContext().getString(R.string.gender_female);
        Assertions.requireValue("getString(...)", female);
        genderItems[1] = new GenderItem(female, Gender.WOMAN);
        String nonBinary = requireContext().getString(R.string.gender_non_binary);
        Assertions.requireValue("getString(...)", nonBinary);
        genderItems[2] = new GenderItem(nonBinary, Gender.NON_BINARY);
        String preferNotToSay = requireContext().getString(R.string.gender_prefer_not_to_say);
        Assertions.requireValue("getString(...)", preferNotToSay);
        genderItems[3] = new GenderItem(preferNotToSay, Gender.PREFER_NOT_TO_SAY);
        SaveProfileBinding saveProfileBinding = this.binding;
        if (saveProfileBinding == null) {
            Assertions.failUninitialized("binding");
            throw null;
        }
        // This label is handed to the adapter along with the items. Unlike the four labels above,
        // it is not checked for null.
        String string = requireContext().getString(R.string.gender);
        GenderSpinner genderSpinner = saveProfileBinding.genderSpinner;
        Context context = genderSpinner.getContext();
        Assertions.requireValue("getContext(...)", context);
        genderSpinner.setAdapter(new GenderArrayAdapter(context, genderItems, string));
        SaveProfileBinding saveProfileBinding2 = this.binding;
        if (saveProfileBinding2 == null) {
            Assertions.failUninitialized("binding");
            throw null;
        }
        // Registered after the adapter is set, so each later selection change, or a cleared
        // selection, recomputes the save button state.
        saveProfileBinding2.genderSpinner.setOnItemSelectedListener(this);
    }

    /**
     * Position and id are ignored; the state is recomputed from the spinner's current selection
     * and the field errors.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        updateSaveButtonState();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        updateSaveButtonState();
    }
}
