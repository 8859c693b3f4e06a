package storage.lock

/**
 * A function that remembers its results per argument (StorageManager.createMemoizedFunction).
 */
interface RecordType<K, V> : (K) -> V
