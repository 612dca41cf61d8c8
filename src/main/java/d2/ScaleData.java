package d2;

/** Keyframed scale data (ScaleXy values). */
public class ScaleData extends KeyframeData {
}
