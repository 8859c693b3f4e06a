package collections

import scopes.PlayStateListener
import util.DeviceSupport

/**
 * 给集合添加数据
 */
fun <T> union(collection1: Collection<T>?, collection: Collection<T>): Collection<T>? {
    if (collection.isEmpty()) {
        return collection1
    }
    if (collection1 == null) {
        return collection
    }
    // A LinkedHashSet first argument is changed in place and returned; any other collection is
    // copied into a new LinkedHashSet, dropping duplicates and keeping insertion order.
    return if (collection1 is LinkedHashSet<*>) {
        (collection1 as LinkedHashSet<T>).addAll(collection)
        collection1
    } else {
        val newCollection: MutableCollection<T> = LinkedHashSet(collection1)
        newCollection.addAll(collection)
        newCollection
    }
}

/**
 * 过滤 scopes，将 null 或 PlayStateListener.NONE 过滤掉。
 */
fun filterScopes(scopes: Iterable<PlayStateListener?>): DeviceSupport<PlayStateListener> {
    val result = DeviceSupport<PlayStateListener>()
    for (scope in scopes) {
        // NONE is matched by identity, not equals.
        if (scope != null && scope !== PlayStateListener.NONE) {
            result.add(scope)
        }
    }
    return result
}
