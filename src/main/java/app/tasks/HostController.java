/*
 * Gives an activity the helpers its lifecycle code reads: a context holder, a runner that fires a
 * task on the next draw, an observer list, a back-dispatch helper and a view-model store. The
 * helpers are created with the activity and live as long as it does. The store sits in a mutable
 * field, so it can be set from outside or created on first request.
 */
package app.tasks;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

/**
 * An activity with the parts its lifecycle hooks reach: the context holder, the fully-drawn
 * runner, the retained view-model store, the observer registry and the back-button helper.
 */
public abstract class HostController extends FragmentActivity {
    public final ContextHolder contextHelper = new ContextHolder();
    public final DrawCallbackRunner drawCallbackRunner = new DrawCallbackRunner(this);
    public ViewModelStore retainedStore;
    public final ObserverRegistry lifecycleRegistry = new ObserverRegistry();
    public final BackInvokedHelper backInvokedHelper = new BackInvokedHelper();

    /** The retained view-model store, made on first use. */
    public final ViewModelStore retainedViewModelStore() {
        // Created lazily and without locking, so call it from the main thread.
        if (retainedStore == null) {
            retainedStore = new ViewModelStore();
        }
        return retainedStore;
    }

    /** Holds the context while the activity lives. */
    public static final class ContextHolder {
        /**
         * Null until assigned; nothing here clears it.
         */
        public Object context;
    }

    /** The lifecycle hooks added to the activity; removeObserver removes one. */
    public static final class ObserverRegistry {
        public final java.util.List<Object> observers = new java.util.ArrayList<>();

        public final void removeObserver(Object observer) {
            // List.remove drops only the first equal entry, and an observer that is not in the
            // list is ignored.
            observers.remove(observer);
        }
    }
}
