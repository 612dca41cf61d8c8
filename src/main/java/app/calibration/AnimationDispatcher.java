package app.calibration;

import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;

import app.tasks.HostController;
import app.profile.TaskRunnable;
import app.transition.Transition;
import app.ui.handlers.AnimationController;
import app.ui.handlers.FragmentLogging;
import app.ui.handlers.TransitionOwner;
import q4.Assertions;
import app.util.Callback;
import app.util.LambdaBase;
import app.util.Unit;

/**
 * Types 0 to 4 resolve a transition. Any other type starts the stored transition on the target
 * view group. The type decides how owner and target are cast.
 */
public final class AnimationDispatcher extends LambdaBase implements Callback {
    public final int type;
    public final Object owner;
    public final KeyEvent.Callback target;

    public AnimationDispatcher(TransitionOwner transitionOwner, KeyEvent.Callback callback, int i) {
        super(0);
        this.type = i;
        this.owner = transitionOwner;
        this.target = callback;
    }

    @Override // app.util.Callback
    public final Object run() {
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
            // Here owner is used as a TransitionOwner and target as a ViewGroup.
            default:
                if (FragmentLogging.isLoggable(2)) {
                    Log.v("FragmentManager", "Animating to start");
                }
                TransitionOwner transitionOwner = (TransitionOwner) this.owner;
                AnimationController animationController = transitionOwner.animationController;
                Object transition = transitionOwner.transition;
                // transition must already be set on the owner before this runs, or the check
                // fails.
                Assertions.checkNotNull(transition);
                ViewGroup viewGroup = (ViewGroup) this.target;
                animationController.start(transition, new TaskRunnable(transitionOwner, 3, viewGroup));
                return Unit.INSTANCE;
        }
    }

    /**
     * The owner callback's result is used when there is one and it is non-null. Otherwise the
     * target HostController creates a new transition. All five types behave identically.
     */
    public final Transition resolveTransition() {
        switch (this.type) {
            case 0:
                Callback callback = (Callback) this.owner;
                if (callback != null) {
                    Transition transition = (Transition) callback.run();
                    if (transition != null) {
                        return transition;
                    }
                }
                return ((HostController) this.target).createTransition();
            case 1:
                Callback callback2 = (Callback) this.owner;
                if (callback2 != null) {
                    Transition transition2 = (Transition) callback2.run();
                    if (transition2 != null) {
                        return transition2;
                    }
                }
                return ((HostController) this.target).createTransition();
            case 2:
                Callback callback3 = (Callback) this.owner;
                if (callback3 != null) {
                    Transition transition3 = (Transition) callback3.run();
                    if (transition3 != null) {
                        return transition3;
                    }
                }
                return ((HostController) this.target).createTransition();
            case 3:
                Callback callback4 = (Callback) this.owner;
                if (callback4 != null) {
                    Transition transition4 = (Transition) callback4.run();
                    if (transition4 != null) {
                        return transition4;
                    }
                }
                return ((HostController) this.target).createTransition();
            default:
                Callback callback5 = (Callback) this.owner;
                if (callback5 != null) {
                    Transition transition5 = (Transition) callback5.run();
                    if (transition5 != null) {
                        return transition5;
                    }
                }
                return ((HostController) this.target).createTransition();
        }
    }
}
