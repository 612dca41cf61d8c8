package app.navigation;

import java.util.ArrayList;
import java.util.List;

/**
 * A navigation graph as NavigationLambda reads it: m is its start destination id.
 */
public class f0_2 extends d0_2 {
    public int m;
    public final List<d0_2> nodes = new ArrayList<>();

    /** The node with this id in the graph, or else (searchParents) in the parent graphs. */
    public final d0_2 i(int id, boolean searchParents) {
        for (d0_2 node : nodes) {
            if (node.i == id) {
                return node;
            }
        }
        return searchParents && c != null ? c.i(id, true) : null;
    }
}
