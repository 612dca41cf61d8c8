/*
 * Gathers stateless static helpers: hiding the keyboard, showing or hiding an included layout with
 * an optional fade, and finding a fragment's NavController. The private constructor keeps the
 * class from being instantiated.
 */
package app.equalizer;

import android.app.Activity;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.navigation.IncludedLayoutBinding;

/**
 * Small UI helpers shared by the profile list, the EQ tab and the calibration screens.
 */
public final class UiHelpers {
    private UiHelpers() {
    }

    /** Hides the soft keyboard from the activity's focused view, if any. */
    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to pass, and getSystemService may return
        // null, so either case does nothing.
        if (focused != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /** Shows or hides an included layout's container, fading it when animate is set. */
    public static void setVisibilityAnimated(IncludedLayoutBinding binding, boolean visible, boolean animate) {
        View container = binding.container;
        // beginDelayedTransition needs the container's parent as a ViewGroup. A null or
        // non-ViewGroup parent fails the instanceof check, and the visibility then changes without
        // a fade.
        if (animate && container.getParent() instanceof ViewGroup) {
            TransitionManager.beginDelayedTransition((ViewGroup) container.getParent());
        }
        // GONE rather than INVISIBLE, so a hidden container gives up its space in the layout.
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static NavController findNavController(Fragment fragment) {
        // Throws IllegalStateException when the fragment has no NavController above it.
        return NavHostFragment.findNavController(fragment);
    }
}
