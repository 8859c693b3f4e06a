package storage.lock

/**
 * A cache from keys to values (StorageManager.createCache).
 */
interface PlayStateListener<K, V>
