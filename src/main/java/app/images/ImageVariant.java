/*
 * Only one variant, NORMAL, exists to choose from.
 */
package app.images;

/**
 * Which rendering of a headphones image to use.
 */
public enum ImageVariant {
    NORMAL
}
