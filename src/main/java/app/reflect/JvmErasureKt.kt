/*
 * Computes a KClass erasure. A KClass maps to itself, a type parameter maps to its chosen upper
 * bound or to Any, and anything else throws a0_2. A KType with no classifier also throws.
 */
package app.reflect

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import org.jetbrains.kotlin.descriptors.ClassDescriptor
import org.jetbrains.kotlin.descriptors.ClassKind
import r7.a0_2
import r7.x

fun KClassifier.jvmErasure(): KClass<*> =
    when (this) {
        is KClass<*> -> this
        is KTypeParameter -> {
            val firstUpperBoundClass = upperBounds.firstUpperBoundClass()
            if (firstUpperBoundClass != null) firstUpperBoundClass else { 
                Any::class
            }
        }
        else -> throw a0_2("Cannot calculate JVM erasure for type: $this")
    }

fun KType.jvmErasure(): KClass<*> =
    (classifier ?: throw a0_2("Cannot calculate JVM erasure for type: $this")).jvmErasure()

/**
 * Prefers the first bound whose classifier is a ClassDescriptor that is neither an interface nor
 * an annotation class, and otherwise falls back to the first bound. It returns null only when
 * there are no bounds.
 */
private fun List<KType>.firstUpperBoundClass(): KClass<*>? =
    firstOrNull { bound ->
        val classifier = (bound as x).i().K0().n()
        classifier is ClassDescriptor && classifier.kind != ClassKind.INTERFACE && classifier.kind != ClassKind.ANNOTATION_CLASS
    }?.jvmErasure() ?: firstOrNull()?.jvmErasure()
