/*
 * An OwnerProducer with no behaviour of its own; odd kinds still give the store.
 */
package app.ui.handlers;

import androidx.fragment.app.Fragment;

/** Same role as {@link OwnerProducer}. */
public final class ViewModelFactoryProducer extends OwnerProducer {

    public ViewModelFactoryProducer(int kind, Fragment fragment) {
        super(kind, fragment);
    }
}
