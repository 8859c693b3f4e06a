/*
 * Lets FlaggedSupplier and PlayManager values back properties declared with by; each property read
 * calls invoke again.
 */
package storage.lock

import kotlin.reflect.KProperty

@JvmName("getValueFromFlagged")
inline operator fun <T> FlaggedSupplier<out T>.getValue(thisRef: Any?, property: KProperty<*>): T = invoke()

@JvmName("getValueFromLazy")
inline operator fun <T> PlayManager<out T>.getValue(thisRef: Any?, property: KProperty<*>): T = invoke()
