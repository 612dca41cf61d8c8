/*
 * Base class for the included panels binding, which only forwards the component and the root to
 * BindingBase with 0.
 */
package app.databinding;

import android.view.View;

import binding.BindingBase;

public abstract class IncludedPanelsBindingBase extends BindingBase {

    public IncludedPanelsBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
