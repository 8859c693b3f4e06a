/*
 * A lock and unlock contract whose Factory.createLock returns either a cancellable lock or a plain
 * delegate.
 */
package storage.lock

interface SafeLock {
    fun lock()
    fun unlock()

    public companion object Factory {
        /**
         * 创建 [SafeLock] 用于同步
         * [runnable] 与 [interruptedExceptionHandler] 不为空 创建[CancellableLock], 否则创建 [LockDelegate]
         */
        @JvmStatic
        fun createLock(
            runnable: Runnable?,
            interruptedExceptionHandler: ((InterruptedException) -> Unit)?
        ): LockDelegate {
            // Both arguments must be non-null; when only one is given, a plain LockDelegate is
            // returned and that argument is ignored.
            return if (runnable != null && interruptedExceptionHandler != null) {
                CancellableLock(runnable, interruptedExceptionHandler)
            } else {
                LockDelegate()
            }
        }
    }
}
