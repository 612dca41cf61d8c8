/*
 * An immutable value that BaseKeyframeAnimation.setProgress copies its progress from.
 */
package animation;

/** The progress (0-1) an animation is set to. */
public final class ValueContext {
    public final float progress;

    public ValueContext(float progress) {
        this.progress = progress;
    }
}
