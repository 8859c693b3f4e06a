package storage.lock

/**
 * A cache from non-null keys to non-null values (StorageManager.createMapCache).
 */
interface FileLoader<K : Any, V : Any>
