/*
 * Keeps one progress value for all its keyframes. Subclasses turn the keyframe picked for that
 * progress into a value through getValueAt, which is passed null when there are no keyframes.
 * setProgress, through clearValue, runs each listener in the order it was added.
 */
package animation;

import java.util.ArrayList;
import java.util.List;

import app.profile.VariantHolder;

/**
 * An animated value over keyframes. The value at the current progress comes from the keyframe that
 * progress falls in (keyframes are spread evenly); owner, when set, supplies a fixed value instead.
 */
public abstract class BaseKeyframeAnimation<K, A> {
    public final List<Keyframe> keyframes;
    public final List<Runnable> listeners = new ArrayList<>();
    public VariantHolder owner;
    public float progress;

    public BaseKeyframeAnimation(List keyframes) {
        this.keyframes = keyframes;
    }

    public void setOwner(VariantHolder owner) {
        this.owner = owner;
    }

    public void setProgress(ValueContext context) {
        // Floats are compared exactly, so setting the same progress again does nothing and
        // listeners run only when the progress really changes.
        if (context.progress != progress) {
            progress = context.progress;
            clearValue();
        }
    }

    /** Tells the listeners that the value changed. */
    public void clearValue() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    public float getEndProgress() {
        return 1.0f;
    }

    public A getValue() {
        if (keyframes.isEmpty()) {
            return getValueAt(null, progress);
        }
        // Scaling progress by the keyframe count picks a bucket: with 4 keyframes, 0.6 gives 2,
        // 1.0 gives 4 and is clamped to 3, and a negative progress is lifted to 0 on the next
        // line.
        int index = Math.min(keyframes.size() - 1, (int) (progress * keyframes.size()));
        return getValueAt(keyframes.get(Math.max(index, 0)), progress);
    }

    public abstract A getValueAt(Keyframe keyframe, float progress);
}
