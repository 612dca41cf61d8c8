/*
 * Holds the settings shared by shape drawables as a Drawable.ConstantState: model, overlay,
 * radius, tint lists and mode, alpha, scale, offsets, elevation, insets, padding and paint style.
 * The copy constructor copies every field, sharing the model, overlay and tint list objects but
 * giving padding its own Rect. newDrawable turns this state into a new EqualizerBinding flagged as
 * created from a state.
 */
package app.ui.graphics;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.ui.overlay.OverlayProvider;

public class ShapeDrawableState extends Drawable.ConstantState {
    public ShapeModel manager;
    public OverlayProvider resource=null;

    public float radius;
    public ColorStateList normalTint=null;
    public ColorStateList pressedTint=null;
    public PorterDuff.Mode tintMode=PorterDuff.Mode.SRC_IN;
    public ColorStateList focusTint=null;
    /**
     * Starts at 255, the top of Android's 0 to 255 alpha scale, meaning fully opaque.
     */
    public int alpha=255;

    public float scaleX=1.0F;
    public int insetRight;
    public int insetLeft;
    public boolean mutated=false;
    public float scaleY=1.0F;
    public float offsetX=0.0F;
    public float offsetY=0.0F;
    public float elevation=0.0F;

    public int insetTop;
    public int insetBottom;
    public Rect padding=null;
    public ColorStateList disabledTint=null;

    public Paint.Style paintStyle=Paint.Style.FILL_AND_STROKE;

    /**
     * A new state starts with zero insets and radius, null tints and padding, unit scale and no
     * offset or elevation.
     */
    public ShapeDrawableState(ShapeModel manager) {
        this.insetBottom = 0;
        this.insetLeft = 0;
        this.insetRight = 0;
        this.insetTop = 0;
        this.manager=manager;
        resource=null;
    }

    public ShapeDrawableState(ShapeDrawableState state) {
        this.insetBottom = 0;
        this.insetLeft = 0;
        this.insetRight = 0;
        this.insetTop = 0;
        this.manager=state.manager;
        resource=state.resource;
        radius=state.radius;
        normalTint = state.normalTint;
        pressedTint=state.pressedTint;
        tintMode=state.tintMode;

        focusTint = state.focusTint;
        alpha =state.alpha;
        scaleX=state.scaleX;
        this.insetRight= state.insetRight;

        this.insetLeft = state.insetLeft;
        this.mutated=state.mutated;
        scaleY = state.scaleY;
        offsetX = state.offsetX;
        offsetY = state.offsetY;
        elevation=state.elevation;

        this.insetTop = state.insetTop;
        this.insetBottom = state.insetBottom;
        disabledTint=state.disabledTint;
        paintStyle=state.paintStyle;

        // A null padding stays null in the copy; otherwise the new Rect lets the copy change
        // padding without touching the source.
        if (state.padding != null)
        {
            padding=new Rect(state.padding);
        }
    }

    @Override
    public final int getChangingConfigurations() {
        // Returning 0 reports that this state depends on no configuration changes.
        return 0;
    }

    @Override
    public Drawable newDrawable()
    {
        EqualizerBinding drawable=new EqualizerBinding(this);

        // The flag marks the drawable as built from this state rather than constructed directly.
        drawable.createdFromState=true;


        return drawable;
    }
}
