/*
 * Immutable: the radius is fixed at construction, so a different radius needs a new ShapeModel.
 */
package app.ui.graphics;

/** The corner shape of a drawable: one corner radius for all four corners. */
public class ShapeModel {
    public final float cornerRadius;

    public ShapeModel(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
