/*
 * Lets the user drag a shown snackbar toward its edge. A touch down stops the pending delayed task
 * and records where the view and finger started. Moves follow the finger within a range set by the
 * snackbar's gravity. Lifting either dismisses it, when CustomSnackbar.shouldDismiss agrees, or
 * snaps it back and posts the delayed task again. The three float fields carry state from one
 * event of a gesture to the next.
 */
package app.card;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import app.tasks.TaskRunner;

import app.util.Assertions;

import androidx.core.math.MathUtils;

import ui.SnackBarConfig;
import ui.SnackbarPosition;

public final class SwipeDismissTouchListener implements View.OnTouchListener {
    public final CustomSnackbar snackbar;

    public SwipeDismissTouchListener(CustomSnackbar snackbar) {
        this.snackbar = snackbar;
    }

    public float originalY = 0.0f;
    public float touchOffset = 0.0f;
    public float dragY = 0.0f;


    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Assertions.checkNotNullParameter("v", view);
        Assertions.checkNotNullParameter("event", motionEvent);

        final CustomSnackbar snackbar = this.snackbar;

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                snackbar.touching = true;
                // Clears every pending callback and message on the shared handler, so the delayed
                // task cannot run during the drag.
                snackbar.handler.removeCallbacksAndMessages(null);
                originalY = view.getY();
                // Offset between the view's top and the finger, which keeps the view at the same
                // place under the finger. y 1500 with rawY 1600 gives -100, and a move to rawY
                // 1700 puts the view at 1600.
                touchOffset = view.getY() - motionEvent.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                dragY = motionEvent.getRawY() + touchOffset;
                SnackBarConfig config = snackbar.config;

                SnackbarPosition gravity = config != null ? config.gravity : null;

                float minY;
                float maxY;
                int direction = gravity == null ? -1 : SwipeDirectionMap.DIRECTION_BY_GRAVITY[gravity.ordinal()];
                // Direction 1 allows y from minus the height up to 0. Direction 2 allows y from
                // the starting y to that y plus the height. A missing config gives -1 and throws.
                if (direction != 1) {
                    if (direction != 2) {
                        throw new RuntimeException("Unsupported swipe direction");
                    }
                    minY = originalY;
                    maxY = originalY + view.getHeight();
                } else {
                    minY = 0.0f - view.getHeight();
                    maxY = 0.0f;
                }
                dragY = MathUtils.clamp(dragY, minY, maxY);
                view.setY(dragY);
                CustomSnackbar.shouldDismiss(snackbar, dragY, view, originalY);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                snackbar.touching = false;
                // Uses the dragY stored by the last move; a gesture with no move tests the value
                // left from before.
                if (CustomSnackbar.shouldDismiss(snackbar, dragY, view, originalY)) {
                    snackbar.dismiss();
                } else {
                    view.setY(originalY);
                    Handler handler = snackbar.handler;
                    TaskRunner task = new TaskRunner(11, snackbar);

                    SnackBarConfig config2 = snackbar.config;

                    handler.postDelayed(task, config2 != null ? config2.durationMs : 0L);
                }
                break;
        }
        // Returns true for every event so the listener keeps receiving the rest of the gesture.
        return true;
    }
}
