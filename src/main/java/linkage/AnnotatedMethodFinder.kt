/*
 * Finds the public instance methods marked with ControllerAction on a class and its superclasses,
 * and caches the result per class. getAnnotatedMethods checks the shared cache first. Otherwise it
 * walks the hierarchy through collectAnnotatedMethods, which adds subclass methods before
 * superclass ones.
 */
package linkage

import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.ArrayList
import java.util.LinkedHashMap

internal class AnnotatedMethodFinder {

    private fun collectAnnotatedMethods(targetClass: Class<*>, annotatedMethods: ArrayList<Method>) {
        // An overriding method and the method it overrides are both added when each carries the
        // annotation.
        targetClass.declaredMethods.forEach { method ->
            // Only public methods that are not static, bridge, abstract or synthetic (0x1448)
            if (Modifier.isPublic(method.modifiers) && (method.modifiers and 0x1448) == 0) {
                if (method.getAnnotation(ControllerAction::class.java) != null) {
                    annotatedMethods += method
                }
            }
        }

        val superclass = targetClass.superclass ?: return
        // The walk stops at the first superclass whose name starts with java., javax. or android.,
        // so nothing above it is scanned.
        if (!superclass.name.startsWith("java.") && !superclass.name.startsWith("javax.") && !superclass.name.startsWith("android.")) {
            collectAnnotatedMethods(superclass, annotatedMethods)
        }
    }

    fun getAnnotatedMethods(targetClass: Class<*>): List<Method> {
        val cachedMethods = methodCache[targetClass]
        if (cachedMethods != null) return cachedMethods

        val annotatedMethods = ArrayList<Method>()
        collectAnnotatedMethods(targetClass, annotatedMethods)
        methodCache[targetClass] = annotatedMethods
        return annotatedMethods
    }

    companion object {
        /**
         * Shared by all finder instances. A class with no annotated methods is cached as an empty
         * list.
         */
        private val methodCache = LinkedHashMap<Class<*>, ArrayList<Method>>()
    }
}
