/*
 * Builds the user-preferences settings page and returns its root view. onCreateView inflates the
 * layout, looks up each required child view by ID and wraps them in a ScreenStatesBinding kept in
 * the binding field. It sets the consent switch from the ConsentStatus stored for the application
 * context, then attaches a CheckedChangeListener that holds this fragment, so later toggles go
 * through that listener. A missing child view stops inflation with a NullPointerException naming
 * the absent ID.
 */
package com.telvaza.app.features.landing.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;

import app.card.CheckedChangeListener;
import app.databinding.ScreenStatesBinding;
import app.settings.SettingsPageFragment;

import com.telvaza.app.customviews.SwitchButton;
import com.freshnrebel.apps.personalsound.R;

import app.util.Assertions;

import ui.ConsentStatus;

import androidx.viewbinding.ViewBindings;

public final class UserPreferencesFragment extends SettingsPageFragment {
    public static final int INITIAL_VALUE = 0;
    /**
     * Assigned only in onCreateView; every later read checks it for null and throws through
     * Assertions.throwUninitialized if it is unset.
     */
    public ScreenStatesBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Assertions.checkParameter("inflater", layoutInflater);
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Inflated with attachToRoot false, so the fragment framework attaches the returned view
        // itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_user_preferences, viewGroup, false);
        // i is set to each ID just before that ID is looked up, so when a lookup returns null, i
        // still names the view that was missing.
        int i = R.id.about_guideline_end;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.about_guideline_end);
        if (guideline != null) {
            i = R.id.about_guideline_start;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.about_guideline_start);
            if (guideline2 != null) {
                i = R.id.about_heading_personalized;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.about_heading_personalized);
                if (textView != null) {
                    i = R.id.about_heading_three_minutes;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.about_heading_three_minutes);
                    if (textView2 != null) {
                        i = R.id.about_text_personalized;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.about_text_personalized);
                        if (textView3 != null) {
                            i = R.id.about_text_personalized2;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.about_text_personalized2);
                            if (textView4 != null) {
                                i = R.id.firebase_permissions_toggle_button;
                                SwitchButton switchButton = (SwitchButton) ViewBindings.findChildViewById(inflate, R.id.firebase_permissions_toggle_button);
                                if (switchButton != null) {
                                    i = R.id.preference_agreement_bar;
                                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.preference_agreement_bar);
                                    if (linearLayoutCompat != null) {
                                        // Reached only when all eight lookups succeeded; the
                                        // inflated root is cast to ScrollView, so the layout's
                                        // root element must be one.
                                        ScreenStatesBinding screenStatesBinding = new ScreenStatesBinding((ScrollView) inflate, guideline, guideline2, textView, textView2, textView3, textView4, switchButton, linearLayoutCompat);
                                        this.binding = screenStatesBinding;
                                        Context context = getContext();
                                        ConsentStatus consentStatus;
                                        // With a context available the stored consent is read
                                        if (context != null) {
                                            // Rejects a null application context before the stored
                                            // consent is read through it.
                                            Assertions.checkExpression("getApplicationContext(...)", context.getApplicationContext());
                                            consentStatus = ConsentStatus.read(context.getApplicationContext());
                                        } else {
                                            // A fragment without a context gets a null status,
                                            // which is not DISAGREE, so the switch below starts
                                            // checked in that case.
                                            consentStatus = null;
                                        }
                                        // The switch starts checked unless the user turned
                                        // the consent off.
                                        switchButton.setChecked(consentStatus != ConsentStatus.DISAGREE);
                                        ScreenStatesBinding screenStatesBinding2 = this.binding;
                                        if (screenStatesBinding2 == null) {
                                            Assertions.throwUninitialized("fragmentPreferencesBinding");
                                            throw null;
                                        }
                                        ((SwitchButton) screenStatesBinding2.actionButton).setOnCheckedChangeListener(new CheckedChangeListener(1, this));
                                        ScreenStatesBinding screenStatesBinding3 = this.binding;
                                        if (screenStatesBinding3 != null) {
                                            // The binding's progressBar field holds the inflated
                                            // root ScrollView, which is what onCreateView must
                                            // return.
                                            ScrollView root = (ScrollView) screenStatesBinding3.progressBar;
                                            Assertions.checkExpression("getRoot(...)", root);
                                            return root;
                                        }
                                        Assertions.throwUninitialized("fragmentPreferencesBinding");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout without preference_agreement_bar passes every earlier check, leaves i
        // at that ID, and getResourceName turns it into the resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
