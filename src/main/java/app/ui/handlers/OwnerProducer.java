/*
 * A lazy supplier for a fragment's view model that reads from the host activity at call time, not
 * at construction. It works only once the fragment is attached, because requireActivity throws
 * IllegalStateException before that.
 */
package app.ui.handlers;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;

/**
 * Producer of the host activity's view-model parts for a fragment's ViewModelLazy: an odd kind
 * gives the activity's ViewModelStore, an even kind its default factory.
 */
public class OwnerProducer implements Function0<Object> {
    public final int kind;
    public final Fragment fragment;

    public OwnerProducer(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Parity picks the part: kind 1 or 3 gives the store, and 0 or 2 the factory. A negative
        // odd kind gives -1 here, so it takes the factory branch.
        if (kind % 2 == 1) {
            return fragment.requireActivity().getViewModelStore();
        }
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
