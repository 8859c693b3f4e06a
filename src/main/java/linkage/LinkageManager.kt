/*
 * Routes calls on a dynamic proxy of a service interface to the linked objects' annotated methods
 * of the same name. link stores each annotated method of a target in handlers, keyed by method
 * name. createProxy returns a proxy whose calls go through dispatch, which invokes each handler
 * for that name in the order they were registered.
 */
package linkage

import android.util.Log
import com.dalvotra.dhplayer.extension.service.ILinkageService
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import logging.Logger2

class LinkageManager {

    private fun logDebug(message: String) {
        Logger2.i(TAG, message)
    }

    private fun logWarning(message: String) {
        Log.w(TAG, message)
    }

    companion object {

        private const val TAG = "Linkage"
    }

    private fun dispatch(proxy: Any?, method: Method, parameters: Array<Any>): Any? {
        // Object methods such as toString, equals and hashCode run on the manager itself, not on a
        // handler.
        if (method.declaringClass == Any::class.java) {
            return method.invoke(this, *parameters)
        }

        val methodName = method.name
        val handleList = handlers[methodName]
        if (handleList.isNullOrEmpty()) {
            logWarning("$methodName not found a handler.")
            return null
        }

        var result: Any? = null
        // Only the last handler's return value is returned. If a handler throws, the value from an
        // earlier handler stays in place.
        handleList.forEach { info ->
            logDebug("handle method [${methodName}] by ${info.target.javaClass.simpleName}")
            try {
                result = info(parameters)
            } catch (e: Exception) {
                e.printStackTrace()
                logWarning("there is an exception[$e] when invoke $methodName on ${info.target}.")
            }
        }
        return result
    }

    private val finder = AnnotatedMethodFinder()
    /**
     * Keyed by method name only, so overloads with different parameter types share one list.
     */
    private val handlers = LinkedHashMap<String, ArrayList<LinkageInfo>>()

    fun clearHandlers() {
        handlers.clear()
    }

    fun <T> createProxy(service: Class<out ILinkageService>): T {
        require(service.isInterface) { "API declarations must be interfaces." }
        // A call with no arguments passes null, which becomes an empty array so dispatch always
        // gets an array.
        return Proxy.newProxyInstance(service.classLoader, arrayOf<Class<*>>(service)) { proxy, method, parameters ->
            dispatch(proxy, method, parameters ?: emptyArray())
        } as T
    }

    fun link(target: Any) {
        logDebug("$target linked.")
        val clazz = target::class.java
        finder.getAnnotatedMethods(clazz).forEach { method ->
            val key = method.name
            // Linking the same target twice registers its methods twice, so each call then invokes
            // them twice.
            val infoList = handlers[key] ?: ArrayList<LinkageInfo>().also { handlers[key] = it }
            infoList += LinkageInfo(method, target)
        }
    }
}
