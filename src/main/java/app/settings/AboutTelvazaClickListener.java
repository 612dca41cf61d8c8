/*
 * Handles taps on the about screen, with behaviour chosen by the action number fixed at
 * construction. Action 0 opens the website address held in a string resource through a VIEW
 * intent, and every other action counts taps on a counter kept on the fragment. Because the
 * counter lives on the fragment and not on the listener, several listener instances bound to the
 * same fragment add up to one total. On the tenth tap the landing view model is marked active and
 * its state refreshed, then a VolumeUpdateEvent and the model's events flow go to
 * Assertions.launch in the view model's scope.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import android.content.Context;

import com.telvaza.app.features.landing.settings.AboutTelvazaFragment;
import com.freshnrebel.apps.personalsound.R;

import androidx.lifecycle.ViewModelKt;
import app.headphones.VolumeUpdateEvent;
import app.landing.LandingViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.util.Assertions;
import ui.StateUpdater;

public final class AboutTelvazaClickListener implements View.OnClickListener {
    public final int action;
    public final AboutTelvazaFragment fragment;

    /**
     * Stores the action selector: 0 picks the website link and any other value picks the tap
     * counter.
     */
    public  AboutTelvazaClickListener(AboutTelvazaFragment aboutTelvazaFragment, int i ) {
        this.action = i;
        this.fragment = aboutTelvazaFragment;
    }

    @Override
    public final void onClick (View view) {
        int i = this.action;
        AboutTelvazaFragment aboutTelvazaFragment = this.fragment;
        switch (i) {
            case 0: {
                // static read kept for class initialisation
                int marker = AboutTelvazaFragment.classMarker;
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse(aboutTelvazaFragment.getResources().getString(R.string.about_telvaza_website)));
                // getContext returns null once the fragment is detached, so failing here with a
                // message that names the fragment is clearer than a later NullPointerException
                // inside startActivity.
                Context host = aboutTelvazaFragment.getContext();
                if (host == null) {
                    throw new IllegalStateException("Fragment " + aboutTelvazaFragment + " not attached to Activity");
                }
                host.startActivity(intent, null);
                return;
            }
            default: {
                // static read kept for class initialisation
                int marker = AboutTelvazaFragment.classMarker;
                // the tenth click switches the volume level on
                if (++aboutTelvazaFragment.clickCount == 10) {
                    // Reached only when the pre-incremented count equals exactly 10, so taps 11
                    // and later never repeat the activation while the counter lives.
                    LandingViewModel viewModel = (LandingViewModel) aboutTelvazaFragment.viewModel.getValue();
                    // active is set first so that updateState, called next, runs with the flag
                    // already true.
                    viewModel.active = true;
                    viewModel.updateState();
                    VolumeUpdateEvent event = new VolumeUpdateEvent();
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    MutableStateFlow events = viewModel.events;
                    Assertions.launch(scope, null, new StateUpdater(events, event, null), 3);
                    // Duration 0 is Toast.LENGTH_SHORT, and requireContext throws if the fragment
                    // has been detached by now.
                    Toast.makeText(aboutTelvazaFragment.requireContext(), "Volume Level Activated", 0).show();
                }
                return;
            }
        }
    }
}
