package animation;

/** Keyframed scale data (ScaleXy values). */
public class ScaleData extends KeyframeData {
}
