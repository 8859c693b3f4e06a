/*
 * A no-argument function returning T that also answers isReady.
 */
package storage.lock

interface FlaggedSupplier<T> : () -> T {
    fun isReady(): Boolean
}
