/*
 * Pairs a reflected method with its receiver and calls it, treating null arguments as none.
 */
package linkage

import java.lang.reflect.Method

internal data class LinkageInfo(
    private val method: Method,
    val target: Any
) {
    operator fun invoke(parameters: Array<Any>?): Any? = method.invoke(target, *(parameters ?: arrayOf()))
}
