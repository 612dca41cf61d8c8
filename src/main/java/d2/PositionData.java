package d2;

/** Keyframed position data (PointF values). */
public class PositionData extends KeyframeData {
}
