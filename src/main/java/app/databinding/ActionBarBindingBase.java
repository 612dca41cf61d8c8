/*
 * Passes the component and the root up to BindingBase with a third argument of 0, and adds no
 * views of its own.
 */
package app.databinding;

import android.view.View;

import binding.BindingBase;

public abstract class ActionBarBindingBase extends BindingBase {

    public ActionBarBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
