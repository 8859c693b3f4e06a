/*
 * Returns the Java Type from the x cast's h(), else s_2.f(this).
 */
package app.reflect

import java.lang.reflect.Type
import kotlin.reflect.KType
import o7.s_2
import r7.x

fun KType.javaType(): Type =
    (this as x).h() ?: s_2.f(this)
