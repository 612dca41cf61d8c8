package com.telvaza.app.features.landing.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.f1_2;

import binding.BindingBase;
import binding.BindingMapperHolder;
import app.calibration.StoreSupplier;
import q4.Assertions;
import databinding.AboutBindingBase;
import fragment.ViewModelProducer;
import landing.LandingViewModel;
import app.landing2.AboutTelvazaClickListener;
import app.landing2.LandingHostFragment2;
import util.ClassLookup;

import com.freshnrebel.apps.personalsound.R;

/**
 * About screen. The version text gets a click listener only when the debug_mode boolean resource
 * is true.
 */
public final class AboutTelvazaFragment extends LandingHostFragment2 {

    public AboutBindingBase binding;
    public int pendingScrollOffset;

    public final f1_2 viewModel = new f1_2(ClassLookup.createKClass(LandingViewModel.class), new ViewModelProducer(13, this), new ViewModelProducer(14, this), new StoreSupplier(this, 6));
    /**
     * Created once per fragment instance and reused each time the view is recreated.
     */
    public final AboutTelvazaClickListener onClickListener = new AboutTelvazaClickListener(this, 0);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Assertions.requireParameter("inflater", inflater);
        // The base view returned by super is discarded and replaced with this layout.
        super.onCreateView(inflater, container, savedInstanceState);
        DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
        BindingBase bind = BindingMapperHolder.bind(
                inflater.inflate(R.layout.fragment_about_telvaza, container, false),
                R.layout.fragment_about_telvaza);
        Assertions.requireExpression("inflate(...)", bind);
        this.binding = (AboutBindingBase) bind;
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
        View root = binding.root;
        Assertions.requireExpression("getRoot(...)", root);
        return root;
    }

    @Override
    public final void onDestroyView() {
        // Setting mCalled takes the place of super.onDestroyView(). The offset is reset so a
        // recreated view does not start from a stale value.
        this.mCalled = true;
        this.pendingScrollOffset = 0;
    }
}
