/*
 * Settings page that inflates the about layout and wires a click listener onto its action button.
 * Only when the debug_mode resource is true, it also gets a second listener on the version text.
 * clickCount holds a tap count for the view and is reset to zero whenever the view is destroyed.
 */
package com.telvaza.app.features.landing.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import app.util.Assertions;
import app.databinding.AboutBindingBase;
import app.landing.LandingViewModel;
import app.settings.AboutTelvazaClickListener;
import app.settings.SettingsPageFragment;
import kotlin.jvm.JvmClassMappingKt;

import com.freshnrebel.apps.personalsound.R;

public final class AboutTelvazaFragment extends SettingsPageFragment {

    public AboutBindingBase binding;
    /** Taps on the logo; the tenth turns the volume level on. */
    public int clickCount;
    public static final int classMarker = 0;

    public final ViewModelLazy viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(LandingViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelProviderFactory(), () -> requireActivity().getDefaultViewModelCreationExtras());
    /**
     * Created once per fragment instance and reused for the action button on every view
     * recreation.
     */
    public final AboutTelvazaClickListener onClickListener = new AboutTelvazaClickListener(this, 0);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Assertions.requireParameter("inflater", inflater);
        // The superclass result is discarded; this fragment returns its own inflated layout.
        super.onCreateView(inflater, container, savedInstanceState);
        ViewDataBinding bind = DataBindingUtil.bind(
                inflater.inflate(R.layout.fragment_about_telvaza, container, false));
        Assertions.requireExpression("inflate(...)", bind);
        this.binding = (AboutBindingBase) bind;
        // The version text only becomes clickable when the boolean resource debug_mode is true;
        // otherwise it has no listener set here.
        if (getResources().getBoolean(R.bool.debug_mode)) {
            AboutBindingBase binding = this.binding;
            if (binding == null) {
                Assertions.fail("binding");
                throw null;
            }
            AboutTelvazaClickListener versionClickListener = new AboutTelvazaClickListener(this, 1);
            binding.versionText.setOnClickListener(versionClickListener);
        }
        AboutBindingBase binding = this.binding;
        if (binding == null) {
            Assertions.fail("binding");
            throw null;
        }
        AboutTelvazaClickListener actionClickListener = this.onClickListener;
        binding.actionButton.setOnClickListener(actionClickListener);
        View root = binding.getRoot();
        Assertions.requireExpression("getRoot(...)", root);
        return root;
    }

    @Override
    public final void onDestroyView() {
        // The tap count is reset so a recreated view does not start from a stale value.
        super.onDestroyView();
        this.clickCount = 0;
    }
}
