/*
 * Builds the legal settings page: a menu list of three entries (licenses, privacy policy, terms)
 * and an app version line. Taps on the list go to a SettingsNavigationClickHandler built from this
 * fragment's NavController. A back-press callback is registered against the view lifecycle when a
 * host activity is present.
 */
package com.telvaza.app.features.landing.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.telvaza.aspen.Aspen;

import app.util.Assertions;
import app.databinding.AppInfoBindingBase;
import fragment.ActionObserver;
import app.settings.SettingsPageFragment;
import app.settings.SettingsAdapter;
import app.settings.SettingsMenuItem;
import app.settings.SettingsMenuEntry;
import app.settings.SettingsNavigationClickHandler;
import java.util.ArrayList;
import java.util.Arrays;

import com.freshnrebel.apps.personalsound.R;

public final class LegalFragment extends SettingsPageFragment {
    public AppInfoBindingBase binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Assertions.requireParameter("inflater", inflater);
        // The superclass result is discarded; the legal layout inflated here is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        ViewDataBinding bind = DataBindingUtil.bind(
                inflater.inflate(R.layout.fragment_legal, container, false));
        Assertions.requireExpression("inflate(...)", bind);
        this.binding = (AppInfoBindingBase) bind;
        // Looked up before the adapter is built because the click handler needs the NavController
        // to navigate from each entry.
        NavController navController = NavHostFragment.findNavController(this);
        AppInfoBindingBase binding = this.binding;
        if (binding == null) {
            Assertions.fail("binding");
            throw null;
        }
        // Each entry uses the same right-arrow icon and the false flag; list order sets the
        // display order. Wrapping Arrays.asList in an ArrayList gives the adapter a resizable
        // list.
        SettingsAdapter adapter = new SettingsAdapter(new ArrayList<>(Arrays.asList(new SettingsMenuItem[]{
                new SettingsMenuItem(SettingsMenuEntry.LICENSES, R.string.menu_licenses, R.drawable.ic_right_icon, false),
                new SettingsMenuItem(SettingsMenuEntry.PRIVACY_POLICY, R.string.menu_privacy, R.drawable.ic_right_icon, false),
                new SettingsMenuItem(SettingsMenuEntry.TERM_CONDITIONS, R.string.menu_terms, R.drawable.ic_right_icon, false)
        })), requireContext(), new SettingsNavigationClickHandler(navController));
        binding.legalList.setAdapter(adapter);
        AppInfoBindingBase binding2 = this.binding;
        if (binding2 == null) {
            Assertions.fail("binding");
            throw null;
        }
        // Combines the fixed version label, a line separator and a bracketed engine version from
        // Aspen.getManager(), so the build tag and engine version show on a second line.
        String versionName = "v1.27.13 " + System.lineSeparator() + "(31d96bb) [" + Aspen.getManager().getVersion() + "]";
        // The combined string fills the placeholder of the menu_app_version format string.
        String versionText = getResources().getString(R.string.menu_app_version, versionName);
        binding2.versionText.setText(versionText);
        FragmentActivity hostController = getHostController();
        if (hostController != null) {
            OnBackPressedDispatcher actionHandler = hostController.getOnBackPressedDispatcher();
            if (actionHandler != null) {
                // Scoped to the view lifecycle owner, so the callback goes away with the view. It
                // is skipped when there is no host activity or dispatcher.
                actionHandler.addCallback(getViewLifecycleOwner(), new ActionObserver(7, this));
            }
        }
        AppInfoBindingBase binding3 = this.binding;
        if (binding3 == null) {
            Assertions.fail("binding");
            throw null;
        }
        View root = binding3.getRoot();
        Assertions.requireExpression("getRoot(...)", root);
        return root;
    }
}
