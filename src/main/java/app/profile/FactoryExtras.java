/*
 * Holds extras in a LinkedHashMap, so iteration follows insertion order.
 */
package app.profile;

import java.util.LinkedHashMap;
import java.util.Map;

/** Extra values handed to a view-model factory, by key. */
public class FactoryExtras {
    public final Map<FactoryExtrasKey, Object> map = new LinkedHashMap<>();
}
