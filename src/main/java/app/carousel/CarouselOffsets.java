/*
 * Gives the start or end padding offset of a carousel layout manager, chosen by kind. Kind 0 gives
 * the left padding as the start and 0 as the end. Any other kind gives 0 as the start and the top
 * padding as the end.
 */
package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselOffsets extends KeylineBase {
    public final int kind;
    public final CarouselLayoutManager manager;

    /**
     * The first argument becomes the KeylineBase index and the third becomes the kind. The
     * carousel debug drawing passes the same value for both.
     */
    public CarouselOffsets(int i, CarouselLayoutManager carouselLayoutManager, int kind) {

        super(i);
        this.kind = kind;
        this.manager = carouselLayoutManager;
    }

    public final int getEndOffset() {
        switch (kind) {
            case 0:
                return 0;
            default:
                return this.manager.getPaddingTop();
        }
    }

    public final int getStartOffset() {
        switch (kind) {
            case 0:
                return this.manager.getPaddingLeft();
            default:
                return 0;
        }
    }
}
