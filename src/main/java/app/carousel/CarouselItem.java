package app.carousel;

/**
 * One keyline of a carousel, as the debug decoration lists them. The decoration reads no member
 * of it: every line is drawn at the parent's edge.
 */
public final class CarouselItem {
}
