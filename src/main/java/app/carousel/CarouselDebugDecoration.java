/*
 * Draws one line per entry in keylines across the RecyclerView, using a single shared paint. The
 * line's position depends on whether the CarouselLayoutManager is horizontal, and its ends come
 * from CarouselOffsets and the manager's size. Nothing is drawn until keylines is replaced,
 * because it starts as an empty list.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.freshnrebel.apps.personalsound.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {

    /**
     * Reused for every line. Its width and color are reset on every draw.
     */
    public final Paint paint = new Paint();


    /**
     * Starts empty and unmodifiable, so keylines must be replaced by assignment rather than added
     * to.
     */
    public List<CarouselItem> keylines = Collections.unmodifiableList(new ArrayList<>());



    public CarouselDebugDecoration() {

        // Only an initial value. onDraw replaces it with the debug keyline dimension.
        paint.setStrokeWidth(5f);
        paint.setColor(Color.MAGENTA);
    }




    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
        paint.setStrokeWidth(
                recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (CarouselItem keyline : keylines) {
            // A blend ratio of 0 returns the first color unchanged, so every line is magenta.
            paint.setColor(
                    androidx.core.graphics.ColorUtils.blendARGB(
                            Color.MAGENTA, Color.BLUE, 0));
            // Assumes the RecyclerView uses a CarouselLayoutManager. Any other manager fails at
            // this cast.
            boolean horizontal = ((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal();
            float startY = 0.0F;
            CarouselLayoutManager layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            float endY;
            float startX;
            float endX;
            // horizontal: vertical line at x = 0; otherwise horizontal line at y = 0
            if (horizontal) {
                // In the horizontal case the kind is 0, so startY is 0 and endY is the manager's
                // height. This gives a line from the top to the bottom at x 0.
                startY = new CarouselOffsets(0, layoutManager, 0).getEndOffset();
                CarouselOffsets offsets = new CarouselOffsets(horizontal ? 0 : 1, layoutManager, horizontal ? 0 : 1);
                CarouselLayoutManager manager = offsets.manager;
                switch (offsets.kind) {
                    case 0:
                        endY = manager.getHeight();
                        break;
                    default:
                        endY = manager.getHeight() - manager.getPaddingBottom();
                        break;
                }
                startX = 0.0F;
                endX = 0.0F;
            } else {
                // In the vertical case the kind is 1, so startX is 0 and endX is the manager's
                // full width, at y 0.
                startX = new CarouselOffsets(1, layoutManager, 1).getStartOffset();
                CarouselOffsets offsets = new CarouselOffsets(horizontal ? 0 : 1, layoutManager, horizontal ? 0 : 1);
                CarouselLayoutManager manager = offsets.manager;
                switch (offsets.kind) {
                    case 0:
                        endX = manager.getWidth() - manager.getPaddingRight();
                        break;
                    default:
                        endX = manager.getWidth();
                        break;
                }
                endY = 0.0F;
            }
            // Called once for each keyline.
            canvas.drawLine(startX, startY, endX, endY, paint);
        }
    }

}
