package util.map

/**
 * Set of map entries that delegates membership and removal checks to
 * entry-specific implementations.
 */
abstract class AbstractMapEntrySet<E : MutableMap.MutableEntry<out K, out V>, K, V> : AbstractMutableSet<E>() {
    /**
     * Final, so subclasses change membership only through containsEntry.
     */
    final override operator fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    abstract fun containsEntry(entry: MutableMap.MutableEntry<out K, out V>): Boolean

    /**
     * Final, so subclasses change removal only through removeEntry.
     */
    final override fun remove(element: E): Boolean {
        return removeEntry(element)
    }

    abstract fun removeEntry(entry: MutableMap.MutableEntry<*, *>): Boolean
}
