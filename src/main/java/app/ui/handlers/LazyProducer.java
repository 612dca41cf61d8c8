/*
 * Adds nothing to OwnerProducer; the kind's parity still picks store or factory.
 */
package app.ui.handlers;

import androidx.fragment.app.Fragment;

/** Same role as {@link OwnerProducer}. */
public final class LazyProducer extends OwnerProducer {

    public LazyProducer(int kind, Fragment fragment) {
        super(kind, fragment);
    }
}
