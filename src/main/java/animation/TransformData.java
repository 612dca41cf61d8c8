/*
 * Each field is a KeyframeData subclass whose createAnimation builds that property's animation;
 * nothing here checks which fields are set.
 */
package animation;

/** The transform properties of a layer; a null property is absent. */
public final class TransformData {
    public PathData anchor;
    public PositionData position;
    public ScaleData scale;
    public FloatData rotation;
    public FloatData skew;
    public FloatData skewAxis;
    public ScaleData opacity;
    public FloatData startOpacity;
    public FloatData endOpacity;
}
