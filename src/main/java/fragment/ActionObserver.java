/*
 * Only passes kind and fragment up; all behaviour, including which kinds it handles, is inherited.
 */
package fragment;

import androidx.fragment.app.Fragment;

/**
 * The settings pages' back handling; see FragmentCallback.
 */
public final class ActionObserver extends FragmentCallback {

    public ActionObserver(int kind, Fragment fragment) {
        super(kind, fragment);
    }
}
