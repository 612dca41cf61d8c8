/*
 * Stores one integer index, fixed at construction, for subclasses such as CarouselOffsets.
 */
package app.carousel;

public abstract class KeylineBase {


    public final int index;

    public KeylineBase(int i) {
        this.index = i;
    }
}
