/*
 * Reacts to a view's bounds changing by posting a TaskRunner with code 16 and the carousel layout
 * manager to the view's message queue. Both kinds behave the same. A layout pass that leaves the
 * bounds unchanged posts nothing.
 */
package app.carousel;

import android.view.View;

import app.tasks.TaskRunner;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final CarouselLayoutManager manager;

    public CarouselLayoutListener(CarouselLayoutManager carouselLayoutManager, int i) {
        kind = i;
        manager = carouselLayoutManager;
    }

    @Override
    public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int kind = this.kind;
        CarouselLayoutManager carouselLayoutManager = this.manager;
        switch (kind) {
            case 0:
                // Fails here with a NullPointerException when the manager is null.
                carouselLayoutManager.getClass();
                // i to i4 are the new left, top, right and bottom, and i5 to i8 are the old
                // values. For example, right changing from 100 to 120 posts the task.
                if (i != i5 || i2 != i6 || i3 != i7 || i4 != i8) {

                    // Posting defers the work until after the current layout pass, instead of
                    // running it inside the callback.
                    view.post(new TaskRunner(16, carouselLayoutManager));
                }
                break;

            default:

                carouselLayoutManager.getClass();

                if (i != i5 || i2 != i6 || i3 != i7 || i4 != i8) {
                    view.post(new TaskRunner(16, carouselLayoutManager));
                    break;
                }
        }
    }
}
