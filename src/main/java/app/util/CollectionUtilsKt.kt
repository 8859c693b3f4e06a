/*
 * Small collection helpers: null-skipping adds, read-only list shrinking, value-to-index maps, and
 * hash containers pre-sized by initialCapacity.
 */
package app.util

import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet

fun <T> MutableCollection<T?>.addIfNotNull(o: T?) {
    if (o != null) {
        this.add(o)
    }
}

/**
 * For example, size 9 gives 9 + 3 + 1 = 13, and 13 × 0.75 = 9.75 ≥ 9, so nine entries fit at the
 * default load factor; sizes below 3 give 3.
 */
private fun initialCapacity(size: Int): Int {
    if (size < 3) {
        return 3
    }
    return size + size / 3 + 1
}

/**
 * An empty list gives emptyList and a single element gives a new one-item list; larger lists are
 * trimmed and the receiver itself is returned, not a copy.
 */
fun <T> ArrayList<T>.optimizeReadOnlyList(): List<T> {
    val size = this.size
    return if (size != 0) {
        if (size != 1) {
            trimToSize()
            this
        } else {
            listOf(first())
        }
    } else {
        emptyList()
    }
}

/**
 * A repeated key keeps its first position in the map but takes its last index, so [a, b, a] gives
 * {a=2, b=1}.
 */
fun <K> Iterable<K>.indexMap(): Map<K, Int> {
    val linkedHashMap = LinkedHashMap<K, Int>()
    for ((index, item) in this.withIndex()) {
        linkedHashMap.put(item, index)
    }
    return linkedHashMap
}

fun <K, V> newHashMap(size: Int): HashMap<K, V> {
    return HashMap(initialCapacity(size))
}

fun <E> newHashSet(size: Int): HashSet<E> {
    return HashSet(initialCapacity(size))
}

fun <E> newLinkedHashSet(size: Int): LinkedHashSet<E> {
    return LinkedHashSet(initialCapacity(size))
}
