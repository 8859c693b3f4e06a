/*
 * Attaches one exception to another through the JVM's suppressed-exception list.
 */
package exceptions

import platform.PlatformSupport

internal open class SuppressedExceptionStrategy : PlatformSupport() {
    override fun suppress(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
