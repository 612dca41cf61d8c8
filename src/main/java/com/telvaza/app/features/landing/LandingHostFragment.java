/*
 * Hosts the landing tabs in a view pager under a pill-shaped bottom menu. onCreateView binds the
 * layout, registers a back callback for the view's lifetime, styles the menu and sizes it to fit
 * the screen, then builds an insertion-ordered map from tab to fragment. It passes the map's
 * fragments to the pager adapter and attaches menu-selection and page-change listeners. The
 * constructor's touch controller is shared with the equalizer tab, and showBottomMenu fades the
 * menu back into view with the shared Fade.
 */
package com.telvaza.app.features.landing;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.activity.OnBackPressedDispatcher;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.ui.handlers.BaseFragment;
import fragment.FragmentCallback;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import com.freshnrebel.apps.personalsound.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.databinding.MainBindingBase;

import app.headphones.ViewGroupTransitioner;

import kotlin.Pair;

import app.util.Assertions;

import menu.NavItemSelectedListener;

import app.landing.LandingTab;
import app.landing.ProfileListAdapter;

import app.equalizer.ui.EqualizerFragment;
import app.headphones.HeadphonesFragment;
import app.settings.SettingsFragment;

import pager.ViewPagerListener;

public final class LandingHostFragment extends BaseFragment {
    public int currentPage;
    /** The tab's scroll position at the last show or hide of the bottom menu. */
    public int selectedIndex;
    public MainBindingBase binding;
    /**
     * Maps each LandingTab to its fragment in page order; null until onCreateView fills it.
     */
    public LinkedHashMap tabs;
    /**
     * Created once per fragment and handed to the TELVAZA tab's fragment, so both use the same
     * instance.
     */
    public final ViewGroupTransitioner touchEventController;
    /**
     * One 200 ms decelerating fade, reused for every menu transition.
     */
    public final Fade fadeTransition;

    public LandingHostFragment() {
        touchEventController = new ViewGroupTransitioner(0);
        Fade fade = new Fade();
        fade.setInterpolator(new DecelerateInterpolator());
        fade.setDuration(200L);
        this.fadeTransition = fade;
    }


    public final void showBottomMenu() {
        final View menu = binding.bottomNavigation;
        Assertions.checkNotNull(menu);
        // Returning when already visible avoids starting a transition that would change nothing.
        if (menu.getVisibility() == View.VISIBLE) return;

        // The delayed transition must begin before the visibility change, so the change animates
        // as a fade across the root layout.
        TransitionManager.beginDelayedTransition(binding.rootLayout, fadeTransition);
        final View bottomMenu = binding.bottomNavigation;
        Assertions.checkExpression("landingBottomMenu", bottomMenu);
        bottomMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Assertions.checkParameter("inflater", inflater);

        final View inflated = inflater.inflate(R.layout.fragment_landing_host, container, /* attachToRoot */ false);
        final ViewDataBinding bound = DataBindingUtil.bind(inflated);
        Assertions.checkExpression("inflate(...)", bound);
        this.binding = (MainBindingBase) bound;

        final FragmentActivity hostController = getActivity();
        if (hostController != null) {
            // The callback is bound to the view lifecycle owner, so it is removed when the view is
            // destroyed; if no activity is attached, none is added.
            final OnBackPressedDispatcher actionHandler = hostController.getOnBackPressedDispatcher();
            if (actionHandler != null) {
                actionHandler.addCallback(getViewLifecycleOwner(), new FragmentCallback(5, this));
            }
        }

        // Set a full pill shape for the menu bar
        final float pillRadius = getResources().getDimension(R.dimen.menu_bar_bg_corner_radius);
        final ShapeAppearanceModel pillShape = ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, pillRadius).build();
        final MaterialShapeDrawable bgDrawable = new MaterialShapeDrawable(pillShape);
        // The pill is filled with one solid color, with no state-dependent fill.
        final int bgColor = Assertions.resolveColor(requireContext(), R.color.menu_bg);
        bgDrawable.setFillColor(ColorStateList.valueOf(bgColor));
        binding.bottomNavigation.setBackground(bgDrawable);

        // Specify the width of the menu bar
        final ViewGroup.LayoutParams layoutParams = binding.bottomNavigation.getLayoutParams();
        final int menuItemWidth = getResources().getDimensionPixelSize(R.dimen.menu_bar_item_width);
        final int between = getResources().getDimensionPixelSize(R.dimen.menu_bar_item_between_margin);
        final int sides = getResources().getDimensionPixelSize(R.dimen.menu_bar_padding_horizontal);
        // Menu width is items plus gaps plus side padding: for example 3 items of 80 px, 16 px
        // gaps and 24 px sides give 240 + 32 + 48 = 320 px.
        final int menuItemsTotalWidth = LandingTab.values().length * menuItemWidth;
        final int menuItemsTotalBetweenMargin = between * (LandingTab.values().length - 1);
        final int menuItemsTotalSidesMargin = sides * 2;
        final int realMenuWidth = menuItemsTotalSidesMargin + (menuItemsTotalBetweenMargin + menuItemsTotalWidth);
        final int desiredMinMarginToScreenEachSide = getResources().getDimensionPixelSize(R.dimen.menu_bar_horizontal_min_margin);

        // Uses the system display width, not this fragment's window or container size.
        final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        final int availableWidth = screenWidth - desiredMinMarginToScreenEachSide * 2;

        // Clamps to the space left after the minimum margins: a 360 px screen with 32 px margins
        // leaves 296 px, so a 320 px menu shrinks to 296.
        final int menuBarWidth = availableWidth < realMenuWidth ? availableWidth : realMenuWidth;
        layoutParams.width = menuBarWidth;

        binding.bottomNavigation.setOnItemSelectedListener(new NavItemSelectedListener(2, this));

        // Exactly three pairs, matching the loop bound below.
        final Pair[] tabPairs = new Pair[3];
        Assertions.checkParameter("touchEventController", touchEventController);
        final EqualizerFragment telvazaFragment = new EqualizerFragment();
        // The TELVAZA tab shares this fragment's controller instance rather than creating its own.
        telvazaFragment.touchController = touchEventController;
        tabPairs[0] = new Pair(LandingTab.TELVAZA, telvazaFragment);
        tabPairs[1] = new Pair(LandingTab.HEADPHONES, new HeadphonesFragment());
        tabPairs[2] = new Pair(LandingTab.MORE, new SettingsFragment());
        // LinkedHashMap keeps insertion order, so pages run TELVAZA, HEADPHONES, MORE.
        final LinkedHashMap tabMap = new LinkedHashMap<>();
        for (int i = 0; i < 3; i++) {
            final Pair pair = tabPairs[i];
            tabMap.put(pair.getFirst(), pair.getSecond());
        }
        this.tabs = tabMap;

        final FragmentManager childFragmentManager = getChildFragmentManager();
        Assertions.checkExpression("getChildFragmentManager(...)", childFragmentManager);
        final Lifecycle lifecycle = getLifecycle();
        Assertions.checkExpression("<get-lifecycle>(...)", lifecycle);
        final LinkedHashMap fragments = this.tabs;
        if (fragments == null) {
            Assertions.throwUninitialized("tabs");
            throw null;
        }

        // values() follows insertion order, so adapter position 0 is TELVAZA, 1 HEADPHONES and 2
        // MORE; the adapter uses the child fragment manager and this fragment's own lifecycle.
        final ArrayList tabFragments = new ArrayList<>(fragments.values());
        final ProfileListAdapter profileListAdapter = new ProfileListAdapter(childFragmentManager, lifecycle, tabFragments);
        binding.viewPager.setAdapter(profileListAdapter);
        // A new callback is registered each time the view is created, on that view's pager.
        binding.viewPager.registerOnPageChangeCallback(new ViewPagerListener(3, this));

        final View root = binding.getRoot();
        Assertions.checkExpression("getRoot(...)", root);
        return root;
    }
}
