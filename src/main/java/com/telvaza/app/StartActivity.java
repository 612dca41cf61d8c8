/*
 * Shows the splash screen and, after a fixed delay, hands off to the next screen. That is the
 * landing screen when a saved audio device exists; otherwise a resource flag picks one of two
 * welcome screens. The splash layout is inflated by hand, its three views are checked for
 * presence, and a missing one fails fast with its resource name.
 */
package com.telvaza.app;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.splashscreen.SplashScreen;
import androidx.viewbinding.ViewBindings;

import app.bluetooth.SavedAudioDevice;
import app.profile.BaseActivity;
import app.profile.TaskRunnable;

import com.telvaza.app.features.landing.LandingActivity;
import com.telvaza.app.features.welcome.WelcomeActivity;
import com.telvaza.app.features.welcome.WelcomeHeadphonesActivity;
import com.freshnrebel.apps.personalsound.R;

public final class StartActivity extends BaseActivity {

    public static final int STABILITY = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate so the window is created with it.
        setTheme(R.style.Theme_Start);
        super.onCreate(savedInstanceState);

        SplashScreen.installSplashScreen(this);

        View root = getLayoutInflater().inflate(R.layout.activity_start, null, false);
        // missingId always holds the view being checked next, so a failed lookup names that view:
        // if splash_logo_brand is absent, missingId was already set to it and the message names
        // splash_logo_brand.
        int missingId = R.id.splash_logo_telvaza;
        if ((ImageView) ViewBindings.findChildViewById(root, R.id.splash_logo_telvaza) != null) {
            missingId = R.id.splash_logo_brand;
            ImageView splashLogoBrand = (ImageView) ViewBindings.findChildViewById(root, R.id.splash_logo_brand);
            if (splashLogoBrand != null) {
                missingId = R.id.splash_text;
                TextView splashText = (TextView) ViewBindings.findChildViewById(root, R.id.splash_text);
                if (splashText != null) {
                    // Reached only when all three views were found.
                    setContentView((ConstraintLayout) root);

                    // Each view is shown or removed (GONE, taking no layout space) according to
                    // its own bool resource.
                    splashLogoBrand.setVisibility(this.getResources().getBoolean(R.bool.show_partner_logo_in_splash) ? View.VISIBLE : View.GONE);
                    splashText.setVisibility(this.getResources().getBoolean(R.bool.show_text_in_splash) ? View.VISIBLE : View.GONE);

                    // A null result means no device has been saved yet, which routes to a welcome
                    // screen.
                    var wologs = SavedAudioDevice.loadLatest(this);

                    // Go to the landing page if a device was saved before, else to a welcome page.
                    Class goTo = LandingActivity.class;
                    if (wologs == null) {
                        // With no saved device, the welcome_page_for_headphones flag picks between
                        // the two welcome screens.
                        boolean showHeadphone = this.getResources().getBoolean(R.bool.welcome_page_for_headphones);
                        if (showHeadphone) {
                            goTo = WelcomeHeadphonesActivity.class;
                        } else {
                            goTo = WelcomeActivity.class;
                        }
                    }

                    final Class finalGoTo = goTo;
                    // The hand-off is posted to the main looper 1500 ms later, keeping the splash
                    // visible that long; TaskRunnable receives this activity, the code 7 and the
                    // target class.
                    new Handler(Looper.getMainLooper())
                            .postDelayed(new TaskRunnable(this, 7, finalGoTo), 1500);
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full resource name
        // for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
