/*
 * Shows a transient message panel inside a parent ViewGroup. A layout view is attached with
 * applyLayout, filled by setMessage, setIcon and setAction, and given a SnackBarConfig whose
 * gravity picks the edge it slides from. show removes earlier children with the container id and
 * adds the layout under an 800 ms Slide. SnackbarTransitionListener then posts a delayed task on
 * the shared main-thread handler, and SwipeDismissTouchListener uses touching, config and
 * shouldDismiss to let a drag dismiss it. The config must be set before show or dismiss, and the
 * layout before the setters have any effect.
 */
package app.card;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.handlers.InitializationException;

import app.util.Assertions;

import com.telvaza.app.customviews.BorderlessButton;
import com.freshnrebel.apps.personalsound.R;

import ui.SnackBarConfig;
import ui.SnackbarPosition;

public final class CustomSnackbar extends ConstraintLayout {

        public static final int $stable;

        /**
         * Container that the layout view is added to and removed from. The snackbar view itself is
         * never added; show and dismiss work on layoutView.
         */
        public final ViewGroup parentView;

        public ImageView iconView;
        /**
         * True while a finger is down on the layout. SwipeDismissTouchListener sets it, and
         * SnackbarTransitionListener reads it to hold back the delayed task.
         */
        public boolean touching;
        public SnackBarConfig config;
        public BorderlessButton actionButton;
        public View layoutView;
        public TextView messageView;

        /**
         * Main-thread handler shared by the transition and touch listeners for the delayed task; a
         * touch down clears all of its pending callbacks.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());

        static {
                $stable = 0;
        }

        public CustomSnackbar(ViewGroup viewGroup, Context context) {
                super(context, null, 0);
                this.parentView = viewGroup;
        }

        /**
         * Static forwarder to setConfig, like applyLayout below, for callers that hold the
         * snackbar as an argument.
         */
        public static final void applyConfig(CustomSnackbar snackbar, SnackBarConfig config) {
                snackbar.setConfig(config);
        }

        public static final void applyLayout(CustomSnackbar customSnackbar, View view) {
                customSnackbar.setLayout(view);
        }

        /**
         * Returns whether the view was dragged past 30% of its height in the direction of its position.
         */
        public static final boolean shouldDismiss(CustomSnackbar snackbar, float y, View view, float originalY) {

                // mapping gravity to direction
                SnackBarConfig config = snackbar.config;
                SnackbarPosition gravity = null;
                if (config != null) {
                        gravity = config.gravity;
                }
                int direction = gravity == null ? -1 : SwipeDirectionMap.DIRECTION_BY_GRAVITY[gravity.ordinal()];
                // Direction 1 (top) compares y with minus 30% of the height, without using
                // originalY: a height of 200 gives -60, so y -70 dismisses.
                if (direction != 1) {
                        if (direction != 2) {
                                throw new RuntimeException("Unsupported swipe direction");
                        }
                        // Direction 2 (bottom) dismisses once the view is more than 30% of its
                        // height below where the drag started: a height of 200 and originalY 1500
                        // give a limit of 1560, so y 1570 dismisses.
                        if (y > (view.getHeight() * 0.3f) + originalY) {
                                return true;
                        }
                } else if (y < 0 - (view.getHeight() * 0.3f)) {
                        return true;
                }
                return false;
        }


        /**
         * Finds the text, icon and button inside the given layout. A null layout leaves all three
         * null, and the setters below then do nothing.
         */
        private final void setLayout(View view) {
                this.layoutView = view;
                this.messageView = view != null ? (TextView) view.findViewById(R.id.snackbar_text) : null;

                View view2 = this.layoutView;
                this.iconView = view2 != null ? (ImageView) view2.findViewById(R.id.snackbar_icon) : null;
                View view3 = this.layoutView;
                this.actionButton = view3 != null ? (BorderlessButton) view3.findViewById(R.id.snackbar_button) : null;
        }

        public final void applyConfig(SnackBarConfig config) {
                setConfig(config);
        }

        public final void applyLayout(View view) {
                setLayout(view);
        }

        public final void setMessage(CharSequence message) {
                if (this.messageView != null) {
                        this.messageView.setText(message);
                }
        }

        /**
         * Shows the icon, which stays hidden until one is set.
         */
        public final void setIcon(int drawableRes) {
                if (this.iconView != null) {
                        this.iconView.setImageResource(drawableRes);
                        this.iconView.setVisibility(View.VISIBLE);
                }
        }

        /**
         * Shows the action button with the text; a click runs the callback and dismisses the
         * snackbar.
         */
        public final void setAction(CharSequence text, View.OnClickListener callback) {
                // The wrapper runs the caller's callback before dismiss, so the callback runs
                // while the layout is still attached.
                if (this.actionButton != null) {
                        this.actionButton.setText(text);
                        this.actionButton.setVisibility(View.VISIBLE);
                        this.actionButton.setOnClickListener(v -> {
                                callback.onClick(v);
                                dismiss();
                        });
                }
        }

        private final Slide getTransition() {

                SnackBarConfig config = this.config;
                Assertions.checkNotNull(config);
                SnackbarPosition snackbarPosition = config.gravity;
                Assertions.checkNotNullParameter("<this>", snackbarPosition);

                // slide in from the top (48) or the bottom (80)
                int ordinal = snackbarPosition.ordinal();
                int position;
                // Ordinals other than 0 and 1 have no slide edge and throw
                // InitializationException.
                if (ordinal != 0) {
                        if (ordinal != 1) {
                                throw new InitializationException();
                        }
                        position = 80;
                } else {
                        position = 48;
                }


                // The same Slide serves both show and dismiss, so the layout leaves by the edge it
                // came in from.
                Slide slide = new Slide(position);
                slide.setInterpolator(new DecelerateInterpolator());
                slide.setDuration(800L);
                return slide;
        }

        private final void setConfig(SnackBarConfig config) {
                this.config = config;
        }

        /**
         * Needs parentView; with no config it returns without showing anything.
         */
        public static final void show(CustomSnackbar snackbar) {
                ViewGroup viewGroup = snackbar.parentView;
                if (viewGroup == null) {
                        throw new RuntimeException("parentView was not set correctly. Cannot show snackbar");
                }
                if (snackbar.config != null) {
                        int childCount = viewGroup.getChildCount();
                        // Removes existing children that carry the custom_snackbar_container id
                        // before the new layout is added.
                        for (int i = 0; i < childCount; i++) {
                                View childAt = viewGroup.getChildAt(i);
                                if (!(childAt != null && childAt.getId() == R.id.custom_snackbar_container)) {
                                } else {
                                        viewGroup.removeView(childAt);
                                }
                        }

                        Transition transition = snackbar.getTransition();
                        transition.addListener(new SnackbarTransitionListener(snackbar));
                        // beginDelayedTransition must run before addView so the add is animated as
                        // a slide-in. The listener's end callback then posts the delayed task.
                        TransitionManager.beginDelayedTransition(viewGroup, transition);

                        viewGroup.addView(snackbar.layoutView);

                }
        }

        /**
         * Animates the removal of layoutView with the same slide, so it exits toward its edge. No
         * listener is attached here, so nothing is posted afterwards. Needs config, since
         * getTransition reads its gravity.
         */
        public final void dismiss() {
                // reversal of animation

                Slide transition = getTransition();

                ViewGroup viewGroup = this.parentView;

                TransitionManager.beginDelayedTransition(viewGroup, transition);

                if (viewGroup != null) {
                        viewGroup.removeView(this.layoutView);
                }
        }
}
