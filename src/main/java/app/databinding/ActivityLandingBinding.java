/*
 * An abstract base whose constructor stores the three views once; the fields are final, so a
 * binding never points at different views later. ActivityLandingBindingImpl supplies them from the
 * inflated layout.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import binding.BindingBase;

/**
 * Base binding of activity_landing: the root coordinator (the snackbars' parent), the toolbar and
 * the navigation host.
 */
public abstract class ActivityLandingBinding extends BindingBase {

    public final CoordinatorLayout activityLandingCoordinator;
    public final FragmentContainerView navHost;
    public final Toolbar toolbar;

    public ActivityLandingBinding(Object bindingComponent, View root, CoordinatorLayout activityLandingCoordinator, FragmentContainerView navHost, Toolbar toolbar) {
        // The 0 is passed unchanged to BindingBase along with the component and the root.
        super(bindingComponent, root, 0);
        this.activityLandingCoordinator = activityLandingCoordinator;
        this.navHost = navHost;
        this.toolbar = toolbar;
    }
}
