/*
 * Merges one collection into another without duplicates, and filters null or empty member scopes
 * out of a sequence.
 */
package collections

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList

/**
 * 给集合添加数据
 */
fun <T> union(collection1: Collection<T>?, collection: Collection<T>): Collection<T>? {
    // An empty addition returns collection1 unchanged, even when it is null.
    if (collection.isEmpty()) {
        return collection1
    }
    if (collection1 == null) {
        return collection
    }
    // A LinkedHashSet argument is changed in place and returned, so anyone holding it sees the new
    // items; any other type is copied first. For example, [1, 2] plus [2, 3] gives [1, 2, 3] in
    // insertion order.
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
 * 过滤 scopes，将 null 或 MemberScope.Empty 过滤掉。
 */
fun filterScopes(scopes: Iterable<MemberScope?>): SmartList<MemberScope> {
    val result = SmartList<MemberScope>()
    for (scope in scopes) {
        // Empty is matched by identity, not equals.
        if (scope != null && scope !== MemberScope.Empty.INSTANCE) {
            result.add(scope)
        }
    }
    return result
}
