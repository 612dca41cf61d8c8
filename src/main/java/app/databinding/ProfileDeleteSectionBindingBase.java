/*
 * Holds the delete section's container layout, which the subclass sets once from slot 1, along
 * with a public constant noIndex of 0.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingBase;

public abstract class ProfileDeleteSectionBindingBase extends BindingBase {

    public final ConstraintLayout containerLayout;

    public static final int noIndex = 0;

    public ProfileDeleteSectionBindingBase(Object bindingComponent, View root, ConstraintLayout containerLayout) {
        super(bindingComponent, root, 0);
        this.containerLayout = containerLayout;
    }
}
