package animation;

/** Keyframed position data (PointF values). */
public class PositionData extends KeyframeData {
}
