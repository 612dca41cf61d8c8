package p4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** List helpers. */
public final class l_2 {
    private l_2() {
    }

    /** A new list: the items followed by element. */
    public static ArrayList plus(Collection items, Object element) {
        ArrayList result = new ArrayList(items.size() + 1);
        result.addAll(items);
        result.add(element);
        return result;
    }

    /** The first item, or null for an empty list. */
    public static Object firstOrNull(List items) {
        return items.isEmpty() ? null : items.get(0);
    }
}
