/*
 * Forwards lock and unlock to a wrapped Lock, a new ReentrantLock by default; getLock exposes it
 * to subclasses only.
 */
package storage.lock

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockDelegate(
    private val lock: Lock = ReentrantLock()
) : SafeLock {

    protected fun getLock() = lock

    override fun lock() {
        lock.lock()
    }

    override fun unlock() {
        lock.unlock()
    }
}
