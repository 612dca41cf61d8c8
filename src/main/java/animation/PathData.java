package animation;

/** Keyframed point data along a path (the anchor point). */
public class PathData extends KeyframeData {
}
