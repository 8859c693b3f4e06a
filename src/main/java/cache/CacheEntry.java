package cache;

/**
 * An entry that a {@link app.cache.ModelCache} holds for a key.
 *
 * @param <V> The type of the cached value.
 */
public interface CacheEntry<V> {
}
