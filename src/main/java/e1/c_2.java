package e1;

import java.util.LinkedHashMap;
import java.util.Map;

/** Extra values handed to a view-model factory, by key. */
public class c_2 {
    public final Map<b_2, Object> map = new LinkedHashMap<>();
}
