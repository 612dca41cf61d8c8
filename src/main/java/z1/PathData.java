package z1;

import d2.KeyframeData;

/** Keyframed point data along a path (the anchor point). */
public class PathData extends KeyframeData {
}
