/*
 * Constants typed Object that hold distinct string values, each serving as the key of one
 * transform property; the private constructor keeps the class from being instantiated.
 */
package animation;

/** Keys of the transform properties a value can be set for. */
public final class PropertyFactory {
    public static final Object ANCHOR_POINT = "anchorPoint";
    public static final Object POSITION = "position";
    public static final Object SCALE = "scale";
    public static final Object ROTATION = "rotation";
    public static final Object OPACITY = "opacity";
    public static final Object START_OPACITY = "startOpacity";
    public static final Object END_OPACITY = "endOpacity";
    public static final Object SKEW = "skew";
    public static final Object SKEW_AXIS = "skewAxis";

    private PropertyFactory() {
    }
}
