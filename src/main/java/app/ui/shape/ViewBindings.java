/*
 * The base for corner treatments: a fixed kind number, plus an abstract step that writes one
 * corner into an ArcPathBuilder.
 */
package app.ui.shape;

import app.ui.graphics.ArcPathBuilder;

/** A corner treatment: buildCornerPath draws one corner into the path for a size and interpolation. */
public abstract class ViewBindings {
    public final int kind;

    protected ViewBindings(int kind) {
        this.kind = kind;
    }

    public abstract void buildCornerPath(float interpolation, float size, ArcPathBuilder path);
}
