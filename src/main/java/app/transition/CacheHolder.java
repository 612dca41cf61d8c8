/*
 * Shared singleton holding an LRU cache sized 20; with the default per-entry size of 1, that is 20
 * entries.
 */
package app.transition;

import androidx.collection.LruCache;

public final class CacheHolder {
    public static final CacheHolder instance = new CacheHolder();
    public final LruCache cache = new LruCache(20);
}
