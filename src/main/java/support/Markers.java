/*
 * CLAIMED is a unique object, so checks against it must use identity.
 */
package support;

/** Marker states of a reusable continuation. */
public final class Markers {
    public static final Object CLAIMED = new Object();

    private Markers() {
    }
}
