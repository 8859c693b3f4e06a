/*
 * Null-tolerant emptiness check: a null collection counts as empty, and isEmpty2 gives the same
 * answer.
 */
package util;

import java.util.Collection;

public final class EmptyUtils {
    private EmptyUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty2(Collection<?> collection) {
        return isEmpty(collection);
    }
}
