/*
 * Attached by CustomSnackbar.show to the slide-in transition. When the transition ends and no
 * finger is on the snackbar, it posts a delayed TaskRunner built from the snackbar on the
 * snackbar's main-thread handler. The other callbacks do nothing.
 */
package app.card;

import android.os.Handler;
import android.transition.Transition;

import app.tasks.TaskRunner;

import ui.SnackBarConfig;

public final class SnackbarTransitionListener implements Transition.TransitionListener {
    public final CustomSnackbar snackbar;

    public SnackbarTransitionListener(CustomSnackbar customSnackbar) {
        this.snackbar = customSnackbar;
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        CustomSnackbar customSnackbar = this.snackbar;
        // While touching, nothing is posted. SwipeDismissTouchListener posts the task itself when
        // the finger lifts without a dismiss.
        if (!customSnackbar.touching) {
            Handler handler = customSnackbar.handler;
            TaskRunner task = new TaskRunner(11, customSnackbar);

            SnackBarConfig config = customSnackbar.config;

            handler.postDelayed(task, config != null ? config.durationMs : 0L);
        }
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }
}
