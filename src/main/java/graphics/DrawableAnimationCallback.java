package graphics;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

/** Told when a drawable's animation starts and ends. */
public abstract class DrawableAnimationCallback extends Animatable2Compat.AnimationCallback {
}
