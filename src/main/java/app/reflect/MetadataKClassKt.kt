/*
 * Gives null when the class has no @Metadata or data1 is empty. Otherwise v8.g_2.j reads data1 and
 * data2, the results build a function descriptor with the class, and r7.j_2 wraps it as KFunction.
 */
package app.reflect

import kotlin.Metadata
import kotlin.reflect.KFunction

fun <R> Function<R>.createKClass(): KFunction<R>? {
    val metadata = javaClass.getAnnotation(Metadata::class.java) ?: return null
    val d1 = metadata.data1.takeIf(Array<String>::isNotEmpty) ?: return null
    val (nameResolver, functionProto) = v8.g_2.j(d1, metadata.data2)
    val deserializationComponents =
        v8.e_2(
            metadata.metadataVersion,
            metadata.extraInt and 8 != 0,
        )
    val descriptor = r7.i0_2.g(
        javaClass,
        functionProto,
        nameResolver,
        t8.g_2(functionProto.typeTable),
        deserializationComponents,
        k9.v_2::loadFunction,
    )
    @Suppress("UNCHECKED_CAST")
    return r7.j_2(r7.b_2.d, descriptor) as KFunction<R>
}
