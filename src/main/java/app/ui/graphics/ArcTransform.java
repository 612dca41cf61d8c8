package app.ui.graphics;

import app.ui.shape.ViewBindings;

public final class ArcTransform extends ViewBindings {

    protected ArcTransform() {
        super(0);
    }

    @Override
    public final void buildCornerPath(float alpha, float lines, ArcPathBuilder beta) {
        beta.begin(lines * alpha, 180F, 90F);
        // sin(90°)=1 and sin(0°)=0, so this is lineTo(lines*alpha, 0). For example, 8 and 0.5 give
        // (4, 0).
        beta.lineTo(
                (float)(Math.sin(Math.toRadians(90F)) * lines * alpha),
                (float)(Math.sin(Math.toRadians(0F)) * lines * alpha)
        );
    }
}
