/*
 * Exposes the main screen's bottom navigation, root ConstraintLayout and ViewPager2 as final
 * fields for callers of the binding. The subclass fills them from slots 1, 0 and 2 of its binding
 * array, so rootLayout is the same view as slot 0.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import binding.BindingBase;

public abstract class MainBindingBase extends BindingBase {

    public final BottomNavigationView bottomNavigation;
    public final ConstraintLayout rootLayout;
    public final ViewPager2 viewPager;

    public MainBindingBase(Object bindingComponent, View root, BottomNavigationView bottomNavigation, ConstraintLayout rootLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, 0);
        this.bottomNavigation = bottomNavigation;
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
    }
}
