/*
 * Finds IntelliJ ProcessCanceledException or its subclasses by walking superclasses by canonical
 * name; throwUnchecked rethrows e itself and never returns.
 */
package app.util

fun Throwable.isProcessCanceled(): Boolean {
    var cls: Class<*>? = this.javaClass
    do {
        if (cls!!.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
            return true
        }
        cls = cls.superclass
    } while (cls != null)
    return false
}

fun throwUnchecked(e: Throwable): RuntimeException {
    throw e
}
