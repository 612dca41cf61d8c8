/*
 * Settings page that shows the privacy policy layout, whose root is a ScrollView. Before returning
 * the root it checks that the end and start guidelines exist in the inflated view. If either is
 * missing, it throws a NullPointerException naming the first missing one.
 */
package com.telvaza.app.features.landing.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Guideline;

import app.util.Assertions;
import app.settings.SettingsPageFragment;
import androidx.viewbinding.ViewBindings;

import com.freshnrebel.apps.personalsound.R;

public final class PrivacyPolicyFragment extends SettingsPageFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Assertions.requireParameter("inflater", layoutInflater);
        // The superclass result is discarded; the inflated privacy policy layout is returned
        // instead.
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View viewInflate = layoutInflater.inflate(R.layout.fragment_privacy_policy, (ViewGroup) null, false);
        // i holds the ID being checked, so on failure the message names the end guideline if that
        // is absent, otherwise the start one.
        int i = R.id.privacy_guideline_end;
        if (((Guideline) ViewBindings.findChildViewById(viewInflate, R.id.privacy_guideline_end)) != null) {
            i = R.id.privacy_guideline_start;
            if (((Guideline) ViewBindings.findChildViewById(viewInflate, R.id.privacy_guideline_start)) != null) {
                // The cast requires the layout root to be a ScrollView.
                ScrollView scrollView = (ScrollView) viewInflate;
                Assertions.requireExpression("getRoot(...)", scrollView);
                return scrollView;
            }
        }
        String message = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }
}
