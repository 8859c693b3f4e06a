/*
 * Declares factories for lazy values, caches and memoized functions. createLazy and its variants
 * return FlaggedSupplier, so callers can ask isReady or use the result as a delegated property.
 */
package storage.lock

interface StorageManager {

    fun <K, V> createCache(): PlayStateListener<K, V>

    fun <T> createLazy(initializer: () -> T): FlaggedSupplier<T>

    fun <T> createLazyWithoutLock(initializer: () -> T): PlayManager<T>

    fun <K : Any, V : Any> createMapCache(): FileLoader<K, V>

    fun <K, V> createMemoizedFunction(compute: (K) -> V): RecordType<K, V>

    fun <T> createLazyWithDefault(initializer: () -> T, defaultValue: T): FlaggedSupplier<T>

    fun <T> compute(initializer: () -> T): T

    /**
     * Unlike createMemoizedFunction, keys must be non-null here while values may be null.
     */
    fun <K : Any, V : Any?> createMemoizedFunctionWithNull(compute: (K) -> V): Predicate<K, V>

    fun <T> createLazyWithPostCompute(initializer: () -> T, fallback: (Boolean) -> T, postCompute: (T) -> Unit): FlaggedSupplier<T>

}
