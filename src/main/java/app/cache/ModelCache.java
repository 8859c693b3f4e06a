package app.cache;

import javax.annotation.Nullable;

import cache.CacheEntry;

/**
 * A cache that returns the entry stored for a key.
 *
 * @param <K> The type of the cache key.
 * @param <V> The type of the cached value.
 */
public interface ModelCache<K, V> {

  /**
   * Returns the entry cached for the given key, or null if there is none.
   */
  @Nullable
  CacheEntry<V> get(K model);
}
