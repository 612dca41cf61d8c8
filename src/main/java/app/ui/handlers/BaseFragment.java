/*
 * A base fragment with two host-activity accessors and a holder chain, ViewStateOwner to
 * StateController, that keeps a restored Bundle. savedState and the controller's restored bundle
 * are separate fields.
 */
package app.ui.handlers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Fragment base of the app's screens. */
public class BaseFragment extends Fragment {
    /** View state saved for the view's owner, restored once the view exists. */
    public Bundle savedState;
    public final ViewStateOwner viewStateOwner = new ViewStateOwner();

    /**
     * Both accessors return getActivity(), which is null while the fragment is not attached.
     */
    public final FragmentActivity getHostController() {
        return getActivity();
    }

    public final FragmentActivity getHostActivity() {
        return getActivity();
    }

    /** The owner of the fragment's view state. */
    public static final class ViewStateOwner {
        public final StateController stateController = new StateController();
    }

    /** Takes the saved view state back. */
    public static final class StateController {
        public Bundle restored;

        /**
         * Stores the bundle only; a null is kept as given.
         */
        public void restore(Bundle state) {
            this.restored = state;
        }
    }
}
