/*
 * A welcome screen that matches WelcomeActivity except for its title, which it supplies by
 * overriding titleRes.
 */
package com.telvaza.app.features.welcome;

import com.freshnrebel.apps.personalsound.R;

/** The first-run screen of builds that welcome the user to their headphones (R.bool.welcome_page_for_headphones). */
public final class WelcomeHeadphonesActivity extends WelcomeActivity {

    @Override
    protected int titleRes() {
        return R.string.welcome_headphones_title;
    }
}
