package app.transition;

import cache.BoundedCache;

public final class CacheHolder {
    /**
     * A single cache shared across the process through instance.
     */
    public static final CacheHolder instance = new CacheHolder();
    public final BoundedCache cache = new BoundedCache(20);
}
