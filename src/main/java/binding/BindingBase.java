/*
 * Base for the app's data-binding classes. It passes construction through to ViewDataBinding and
 * fixes the hooks that layouts without variables or observed fields don't need. Subclasses use
 * mapBindings to gather their views into indexed slots.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The app's data-binding base: the library's ViewDataBinding, with its view-mapping call in the
 * form the bindings use (they pass no binding component).
 */
public abstract class BindingBase extends ViewDataBinding {

    protected BindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Fills one slot per bound view: the root, views tagged "binding_N", views whose id is in
     * viewsWithIds, and the bindings of included layouts.
     */
    protected static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // The binding component passed to the library is always null. The library walks the tree
        // from root and returns an array of numBindings slots.
        return ViewDataBinding.mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    /** The app's layouts declare no variable. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells callers that the variable id was not recognised.
        return false;
    }

    /** No bound field is observed. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
