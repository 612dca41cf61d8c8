/*
 * Holds the keyframe animations for one layer transform (anchor, position, scale, rotation, skew,
 * skew axis and three opacities) and turns their current values into a Matrix. The constructor
 * builds each animation from the matching TransformData entry, leaving it null when that entry is
 * absent. addAnimationsToLayer registers the animations with a BaseLayer, and setProgress pushes
 * one ValueContext to each non-null animation. applyValueCallback attaches a VariantHolder owner
 * and can create fixed-value animations for missing properties. getMatrix and getMatrixAtProgress
 * both rebuild and return the same matrix field.
 */
package animation;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

import app.profile.VariantHolder;

public final class AnimatableTransform {
    public BaseKeyframeAnimation anchor;
    public BaseKeyframeAnimation endOpacity;
    public BaseKeyframeAnimation opacity;
    public BaseKeyframeAnimation position;
    public BaseKeyframeAnimation rotation;
    public BaseKeyframeAnimation scale;
    public BaseKeyframeAnimation startOpacity;

    /**
     * Reused output of getMatrix and getMatrixAtProgress: each call resets and overwrites it, so a
     * caller keeping the returned reference sees it change on the next call and must copy it to
     * keep a value.
     */
    public final Matrix matrix = new Matrix();
    public KeyframeAnimation skew;
    /**
     * The three skew matrices and the nine-entry scratch array are created only when skew is
     * present at construction, and are null otherwise. Within this class getMatrix uses them only
     * when skew is non-null, and applyValueCallback never turns a null skew into a non-null one.
     */
    public final Matrix skewMatrix1;
    public final Matrix skewMatrix2;
    public final Matrix skewMatrix3;
    public final float[] skewValues;
    public KeyframeAnimation skewAxis;

    /**
     * Registers all nine animations in a fixed order and passes null ones through as they are.
     */
    public final void addAnimationsToLayer(BaseLayer baseLayer) {
        baseLayer.addAnimation(this.opacity);
        baseLayer.addAnimation(this.startOpacity);
        baseLayer.addAnimation(this.endOpacity);
        baseLayer.addAnimation(this.anchor);
        baseLayer.addAnimation(this.position);
        baseLayer.addAnimation(this.scale);
        baseLayer.addAnimation(this.rotation);
        baseLayer.addAnimation(this.skew);
        baseLayer.addAnimation(this.skewAxis);
    }

    /**
     * Forwards the same context to each non-null animation, in the same order as
     * addAnimationsToLayer; a transform with no animations does nothing.
     */
    public final void setProgress(ValueContext context) {
        BaseKeyframeAnimation baseKeyframeAnimation = this.opacity;
        if (baseKeyframeAnimation != null) {
            baseKeyframeAnimation.setProgress(context);
        }
        BaseKeyframeAnimation baseKeyframeAnimation2 = this.startOpacity;
        if (baseKeyframeAnimation2 != null) {
            baseKeyframeAnimation2.setProgress(context);
        }
        BaseKeyframeAnimation baseKeyframeAnimation3 = this.endOpacity;
        if (baseKeyframeAnimation3 != null) {
            baseKeyframeAnimation3.setProgress(context);
        }
        BaseKeyframeAnimation baseKeyframeAnimation4 = this.anchor;
        if (baseKeyframeAnimation4 != null) {
            baseKeyframeAnimation4.setProgress(context);
        }
        BaseKeyframeAnimation baseKeyframeAnimation5 = this.position;
        if (baseKeyframeAnimation5 != null) {
            baseKeyframeAnimation5.setProgress(context);
        }
        BaseKeyframeAnimation baseKeyframeAnimation6 = this.scale;
        if (baseKeyframeAnimation6 != null) {
            baseKeyframeAnimation6.setProgress(context);
        }
        BaseKeyframeAnimation baseKeyframeAnimation7 = this.rotation;
        if (baseKeyframeAnimation7 != null) {
            baseKeyframeAnimation7.setProgress(context);
        }
        BaseKeyframeAnimation baseKeyframeAnimation8 = this.skew;
        if (baseKeyframeAnimation8 != null) {
            baseKeyframeAnimation8.setProgress(context);
        }
        BaseKeyframeAnimation baseKeyframeAnimation9 = this.skewAxis;
        if (baseKeyframeAnimation9 != null) {
            baseKeyframeAnimation9.setProgress(context);
        }
    }

    /**
     * Each animation is created only when its data entry is non-null. skew and skewAxis are cast
     * to KeyframeAnimation, so their data must produce that type or construction throws a
     * ClassCastException.
     */
    public AnimatableTransform(TransformData transformData) {
        PathData pathData = transformData.anchor;
        this.anchor = pathData == null ? null : pathData.createAnimation();
        PositionData positionData = transformData.position;
        this.position = positionData == null ? null : positionData.createAnimation();
        ScaleData scaleData2 = transformData.scale;
        this.scale = scaleData2 == null ? null : scaleData2.createAnimation();
        FloatData floatData3 = transformData.rotation;
        this.rotation = floatData3 == null ? null : floatData3.createAnimation();
        FloatData floatData4 = transformData.skew;
        this.skew = floatData4 == null ? null : (animation.KeyframeAnimation) floatData4.createAnimation();
        animation.KeyframeAnimation keyframeAnimation = this.skew;
        // The skew helpers are keyed on skew alone and are final, so they can only be set here;
        // skewAxis does not affect them.
        if (keyframeAnimation != null) {
            this.skewMatrix1 = new Matrix();
            this.skewMatrix2 = new Matrix();
            this.skewMatrix3 = new Matrix();
            this.skewValues = new float[9];
        } else {
            this.skewMatrix1 = null;
            this.skewMatrix2 = null;
            this.skewMatrix3 = null;
            this.skewValues = null;
        }
        FloatData floatData5 = transformData.skewAxis;
        this.skewAxis = floatData5 == null ? null : (animation.KeyframeAnimation) floatData5.createAnimation();
        ScaleData scaleData3 = transformData.opacity;
        // opacity and endOpacity keep their default null when their data is missing, which matches
        // the explicit null given to startOpacity.
        if (scaleData3 != null) {
            this.opacity = scaleData3.createAnimation();
        }
        FloatData floatData6 = transformData.startOpacity;
        if (floatData6 != null) {
            this.startOpacity = floatData6.createAnimation();
        } else {
            this.startOpacity = null;
        }
        FloatData floatData7 = transformData.endOpacity;
        if (floatData7 != null) {
            this.endOpacity = floatData7.createAnimation();
        }
    }


    /**
     * Attaches holder as owner of the animation chosen by the key obj, which is compared by
     * identity with PropertyFactory constants, and returns true when a property matched. For
     * anchor, position, scale, rotation and opacity, a missing animation is replaced by a
     * StaticKeyframeAnimation owned by holder, with a fixed value: the origin point, a new
     * ScaleXy, 0 degrees or 100. Start opacity, end opacity, skew and skew axis match only when
     * already present. Otherwise, as for any unknown key, the method returns false and changes
     * nothing.
     */
    public final boolean applyValueCallback(VariantHolder holder, Object obj) {
        animation.BaseKeyframeAnimation keyframeAnimation;
        if (obj == PropertyFactory.ANCHOR_POINT) {
            keyframeAnimation = this.anchor;
            if (keyframeAnimation == null) {
                this.anchor = new StaticKeyframeAnimation(holder, new PointF());
                return true;
            }
        } else if (obj == PropertyFactory.POSITION) {
            keyframeAnimation = this.position;
            if (keyframeAnimation == null) {
                this.position = new StaticKeyframeAnimation(holder, new PointF());
                return true;
            }
        } else if (obj == PropertyFactory.SCALE) {
            keyframeAnimation = this.scale;
            if (keyframeAnimation == null) {
                this.scale = new StaticKeyframeAnimation(holder, new ScaleXy());
                return true;
            }
        } else if (obj == PropertyFactory.ROTATION) {
            keyframeAnimation = this.rotation;
            if (keyframeAnimation == null) {
                this.rotation = new StaticKeyframeAnimation(holder, 0f);
                return true;
            }
        } else if (obj == PropertyFactory.OPACITY) {
            keyframeAnimation = this.opacity;
            if (keyframeAnimation == null) {
                this.opacity = new StaticKeyframeAnimation(holder, 100);
                return true;
            }
        } else {
            if (obj == PropertyFactory.START_OPACITY && this.startOpacity != null) {
                animation.BaseKeyframeAnimation startOpacityAnimation = this.startOpacity;
                if (startOpacityAnimation == null) {
                    this.startOpacity = new StaticKeyframeAnimation(holder, 100);
                    return true;
                }
                startOpacityAnimation.setOwner(holder);
                return true;
            } else if (obj == PropertyFactory.END_OPACITY && this.endOpacity != null) {
                animation.BaseKeyframeAnimation endOpacityAnimation = this.endOpacity;
                if (endOpacityAnimation == null) {
                    this.endOpacity = new StaticKeyframeAnimation(holder, 100);
                    return true;
                }
                endOpacityAnimation.setOwner(holder);
                return true;
            } else if (obj == PropertyFactory.SKEW && this.skew != null) {
                animation.KeyframeAnimation keyframeAnimation2 = this.skew;
                if (keyframeAnimation2 == null) {
                    this.skew = new KeyframeAnimation(Collections.singletonList(new Keyframe(Float.valueOf(0.0f))));
                }
                keyframeAnimation = this.skew;
            } else if (obj != PropertyFactory.SKEW_AXIS || this.skewAxis == null) {
                return false;
            } else {
                animation.KeyframeAnimation keyframeAnimation3 = this.skewAxis;
                if (keyframeAnimation3 == null) {
                    this.skewAxis = new KeyframeAnimation(Collections.singletonList(new Keyframe(Float.valueOf(0.0f))));
                }
                keyframeAnimation = this.skewAxis;
            }
        }
        // Only reached with a non-null animation, because each branch that finds null either
        // creates a replacement and returns or returns false.
        keyframeAnimation.setOwner(holder);
        return true;
    }

    /**
     * Built by pre-concatenation, so points go through the steps in reverse call order: subtract
     * the anchor, scale, skew, rotate, then add the position. Example: anchor (10,10), scale
     * (2,2), no rotation and position (100,0) map point (15,10) to (5,0), then to (10,0), then to
     * (110,0). A step whose value is an identity (zero offset, zero angle or unit scale) is
     * skipped, and the result does not change.
     */
    public final Matrix getMatrix() {
        float f;
        float f2;
        Matrix matrix = this.matrix;
        matrix.reset();
        animation.BaseKeyframeAnimation baseKeyframeAnimation = this.position;
        if (baseKeyframeAnimation != null) {
            PointF pointF = (PointF) baseKeyframeAnimation.getValue();
            float f3 = pointF.x;
            if (f3 != 0.0f || pointF.y != 0.0f) {
                matrix.preTranslate(f3, pointF.y);
            }
        }
        animation.BaseKeyframeAnimation baseKeyframeAnimation2 = this.rotation;
        if (baseKeyframeAnimation2 != null) {
            // A static rotation returns a boxed Float. Any other rotation animation must be a
            // KeyframeAnimation, or the cast throws.
            if (baseKeyframeAnimation2 instanceof StaticKeyframeAnimation) {
                f = (Float) baseKeyframeAnimation2.getValue();
            } else {
                f = ((animation.KeyframeAnimation) baseKeyframeAnimation2).getFloatValue();
            }
            if (f != 0.0f) {
                matrix.preRotate(f);
            }
        }
        if (this.skew != null) {
            // The skew is applied along the skew axis, built from three 3x3 matrices.
            animation.KeyframeAnimation keyframeAnimation = this.skewAxis;
            // Without a skew axis, the cosine and sine fall back to 0 and 1, which cos and sin
            // give for an axis of 0 (angle 90). A missing axis therefore acts as axis 0.
            if (keyframeAnimation == null) {
                f2 = 0.0f;
            } else {
                f2 = (float) Math.cos(Math.toRadians((double) ((-keyframeAnimation.getFloatValue()) + 90.0f)));
            }
            animation.KeyframeAnimation keyframeAnimation2 = this.skewAxis;
            float f3 = 1.0f;
            if (keyframeAnimation2 != null) {
                f3 = (float) Math.sin(Math.toRadians((double) ((-keyframeAnimation2.getFloatValue()) + 90.0f)));
            }
            float tan = (float) Math.tan(Math.toRadians((double) this.skew.getFloatValue()));
            // The scratch array is shared by all three matrices, so it is zeroed before each fill.
            // Without that, entry 1 from skewMatrix1 would leak into the shear matrix.
            for (int i = 0; i < 9; i++) {
                this.skewValues[i] = 0.0f;
            }
            // Values are row-major, with indices 0 and 1 as the first row and 3 and 4 as the
            // second. This fills a rotation by the axis angle; skewMatrix2 is a shear that adds
            // tan times x to y, and skewMatrix3 is the transpose that undoes the rotation.
            this.skewValues[0] = f2;
            this.skewValues[1] = f3;
            this.skewValues[3] = -f3;
            this.skewValues[4] = f2;
            this.skewValues[8] = 1.0f;
            this.skewMatrix1.setValues(this.skewValues);
            for (int i2 = 0; i2 < 9; i2++) {
                this.skewValues[i2] = 0.0f;
            }
            this.skewValues[0] = 1.0f;
            this.skewValues[3] = tan;
            this.skewValues[4] = 1.0f;
            this.skewValues[8] = 1.0f;
            this.skewMatrix2.setValues(this.skewValues);
            for (int i3 = 0; i3 < 9; i3++) {
                this.skewValues[i3] = 0.0f;
            }
            this.skewValues[0] = f2;
            this.skewValues[1] = -f3;
            this.skewValues[3] = f3;
            this.skewValues[4] = f2;
            this.skewValues[8] = 1.0f;
            this.skewMatrix3.setValues(this.skewValues);
            // Forms skewMatrix3 × skewMatrix2 × skewMatrix1: rotate onto the axis, shear, then
            // rotate back. Example: axis 0 and skew 45 give c=0, s=1 and tan=1, and point (0,1)
            // goes to (1,0), then to (1,1), then to (-1,1).
            this.skewMatrix2.preConcat(this.skewMatrix1);
            this.skewMatrix3.preConcat(this.skewMatrix2);
            matrix.preConcat(this.skewMatrix3);
        }
        animation.BaseKeyframeAnimation baseKeyframeAnimation3 = this.scale;
        if (baseKeyframeAnimation3 != null) {
            ScaleXy scaleXy = (ScaleXy) baseKeyframeAnimation3.getValue();
            float f4 = scaleXy.scaleX;
            if (!(f4 == 1.0f && scaleXy.scaleY == 1.0f)) {
                matrix.preScale(f4, scaleXy.scaleY);
            }
        }
        animation.BaseKeyframeAnimation baseKeyframeAnimation4 = this.anchor;
        if (baseKeyframeAnimation4 != null) {
            PointF pointF2 = (PointF) baseKeyframeAnimation4.getValue();
            float f5 = pointF2.x;
            if (f5 != 0.0f || pointF2.y != 0.0f) {
                matrix.preTranslate(-f5, -pointF2.y);
            }
        }
        return matrix;
    }

    /**
     * Builds a partial transform for fraction f of the current values. Position is scaled
     * linearly, scale is raised to the power f, and rotation is scaled linearly about the anchor
     * as pivot; skew and opacity are ignored, and the anchor is not subtracted. Example: f=0.5
     * with position (100,40), scale (4,1), rotation 90 and anchor (10,10) gives translation
     * (50,20), scale (2,1) and a 45-degree turn about (10,10). f=0 gives the identity.
     */
    public final Matrix getMatrixAtProgress(float f) {
        PointF pointF;
        ScaleXy scaleXy;
        animation.BaseKeyframeAnimation baseKeyframeAnimation = this.position;
        PointF pointF2 = null;
        if (baseKeyframeAnimation == null) {
            pointF = null;
        } else {
            pointF = (PointF) baseKeyframeAnimation.getValue();
        }
        animation.BaseKeyframeAnimation baseKeyframeAnimation2 = this.scale;
        if (baseKeyframeAnimation2 == null) {
            scaleXy = null;
        } else {
            scaleXy = (ScaleXy) baseKeyframeAnimation2.getValue();
        }
        Matrix matrix = this.matrix;
        matrix.reset();
        if (pointF != null) {
            matrix.preTranslate(pointF.x * f, pointF.y * f);
        }
        if (scaleXy != null) {
            matrix.preScale((float) Math.pow((double) scaleXy.scaleX, (double) f), (float) Math.pow((double) scaleXy.scaleY, (double) f));
        }
        animation.BaseKeyframeAnimation baseKeyframeAnimation3 = this.rotation;
        if (baseKeyframeAnimation3 != null) {
            float floatValue = ((Float) baseKeyframeAnimation3.getValue()).floatValue();
            animation.BaseKeyframeAnimation baseKeyframeAnimation4 = this.anchor;
            if (baseKeyframeAnimation4 != null) {
                pointF2 = (PointF) baseKeyframeAnimation4.getValue();
            }
            // With no anchor, the pivot is the origin.
            matrix.preRotate(floatValue * f, pointF2 == null ? 0.0f : pointF2.x, pointF2 != null ? pointF2.y : 0.0f);
        }
        return matrix;
    }
}
