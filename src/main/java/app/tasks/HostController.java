package app.tasks;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.l1_2;

/**
 * An activity with the parts its lifecycle hooks reach: the context holder, the fully-drawn
 * runner, the retained view-model store, the observer registry and the back-button helper.
 */
public abstract class HostController extends FragmentActivity {
    public final ContextHolder contextHelper = new ContextHolder();
    public final DrawCallbackRunner drawCallbackRunner = new DrawCallbackRunner(this);
    public l1_2 retainedStore;
    public final ObserverRegistry lifecycleRegistry = new ObserverRegistry();
    public final ReconnectButtonHelper buttonHelper = new ReconnectButtonHelper();

    /** The retained view-model store, made on first use. */
    public final l1_2 c() {
        if (retainedStore == null) {
            retainedStore = new l1_2();
        }
        return retainedStore;
    }

    /** Holds the context while the activity lives. */
    public static final class ContextHolder {
        public Object context;
    }

    /** The lifecycle hooks added to the activity; b() removes one. */
    public static final class ObserverRegistry {
        public final java.util.List<Object> observers = new java.util.ArrayList<>();

        public final void b(Object observer) {
            observers.remove(observer);
        }
    }
}
