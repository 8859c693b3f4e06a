/*
 * Keeps shared lambda instances, so each call returns the same object rather than a new one.
 */
package app.util

private val IDENTITY: (Any?) -> Any? = { it }
private val ALWAYS_TRUE: (Any?) -> Boolean = { true }

private val NULL_FUNCTION: (Any?) -> Any? = { null }
private val NOOP_FUNCTION1: (Any?) -> Unit = { }
private val NOOP_FUNCTION2: (Any?, Any?) -> Unit = { _, _ -> }
private val NOOP_FUNCTION3: (Any?, Any?, Any?) -> Unit = { _, _, _ -> }

/**
 * The cast to (T) -> Boolean is unchecked at runtime, and the lambda ignores its argument, so one
 * instance serves every T.
 */
@Suppress("UNCHECKED_CAST")
fun <T> alwaysTrueFunction(): (T) -> Boolean {
    return ALWAYS_TRUE as (T) -> Boolean
}

fun noOpFunction3(): (Any?, Any?, Any?) -> Unit {
    return NOOP_FUNCTION3
}
