package storage.lock

/**
 * A lazily computed value read by calling it (StorageManager.createLazyWithoutLock).
 */
interface PlayManager<T> : () -> T
