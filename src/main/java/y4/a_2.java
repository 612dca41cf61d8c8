package y4;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view-binding child lookup under the short name the bindings call: u(root, id) finds the
 * view with that id among root's descendants (not root itself), or null.
 */
public final class a_2 {

    private a_2() {
    }

    public static View u(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** Whether value is a Kotlin function taking arity arguments (F area: VariantHolder). */
    public static boolean H(int arity, Object value) {
        return value instanceof kotlin.jvm.internal.FunctionBase && ((kotlin.jvm.internal.FunctionBase<?>) value).getArity() == arity;
    }
}
