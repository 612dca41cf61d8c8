/*
 * Asks the owner callback for ViewModel creation extras and falls back to the target activity's
 * defaults, packaged as a Callback so a ViewModel lookup can call run(). run() forwards to
 * resolveTransition() for every type code, and resolveTransition() performs the same
 * owner-then-target steps in each branch. Both references are stored untyped or loosely typed and
 * are cast on every call, so the owner must be a Callback returning CreationExtras and the target
 * must be a FragmentActivity.
 */
package app.calibration;

import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.util.Callback;
import app.util.LambdaBase;

/**
 * Supplies the creation extras of a ViewModel: the owner callback's, else the target activity's
 * defaults.
 */
public final class AnimationDispatcher extends LambdaBase implements Callback {
    /**
     * Fixed at construction and only used to pick a switch branch; the branches of run() and
     * resolveTransition() share one body, so any value, including unlisted ones, gives the same
     * result.
     */
    public final int type;
    /**
     * Held as Object and cast to Callback only when resolveTransition runs; null is allowed and
     * sends the lookup straight to the target's defaults.
     */
    public final Object owner;
    /**
     * Declared as KeyEvent.Callback but only read through a cast to FragmentActivity, so any other
     * kind of callback throws ClassCastException once the fallback path is reached.
     */
    public final KeyEvent.Callback target;

    public AnimationDispatcher(Callback transitionOwner, KeyEvent.Callback callback, int i) {
        super(0);
        this.type = i;
        this.owner = transitionOwner;
        this.target = callback;
    }

    @Override // app.util.Callback
    public final Object run() {
        // Every case, default included, returns resolveTransition(), so run() adds nothing beyond
        // widening the result to Object.
        switch (this.type) {
            case 0:
                return resolveTransition();
            case 1:
                return resolveTransition();
            case 2:
                return resolveTransition();
            case 3:
                return resolveTransition();
            case 4:
                return resolveTransition();
            default:
                return resolveTransition();
        }
    }

    /**
     * The owner callback's result is used when there is one and it is non-null. Otherwise the
     * target activity's default creation extras are used. All types behave identically.
     */
    public final CreationExtras resolveTransition() {
        switch (this.type) {
            case 0:
                Callback callback = (Callback) this.owner;
                if (callback != null) {
                    // The owner is run again on every lookup and its result is not kept, so each
                    // call reflects the owner's current answer.
                    CreationExtras transition = (CreationExtras) callback.run();
                    if (transition != null) {
                        return transition;
                    }
                }
                // Reached when the owner is null or returned null, e.g. owner null gives the
                // activity's default extras.
                return ((FragmentActivity) this.target).getDefaultViewModelCreationExtras();
            case 1:
                Callback callback2 = (Callback) this.owner;
                if (callback2 != null) {
                    CreationExtras transition2 = (CreationExtras) callback2.run();
                    if (transition2 != null) {
                        return transition2;
                    }
                }
                return ((FragmentActivity) this.target).getDefaultViewModelCreationExtras();
            case 2:
                Callback callback3 = (Callback) this.owner;
                if (callback3 != null) {
                    CreationExtras transition3 = (CreationExtras) callback3.run();
                    if (transition3 != null) {
                        return transition3;
                    }
                }
                return ((FragmentActivity) this.target).getDefaultViewModelCreationExtras();
            case 3:
                Callback callback4 = (Callback) this.owner;
                if (callback4 != null) {
                    CreationExtras transition4 = (CreationExtras) callback4.run();
                    if (transition4 != null) {
                        return transition4;
                    }
                }
                return ((FragmentActivity) this.target).getDefaultViewModelCreationExtras();
            default:
                Callback callback5 = (Callback) this.owner;
                if (callback5 != null) {
                    CreationExtras transition5 = (CreationExtras) callback5.run();
                    if (transition5 != null) {
                        return transition5;
                    }
                }
                return ((FragmentActivity) this.target).getDefaultViewModelCreationExtras();
        }
    }
}
