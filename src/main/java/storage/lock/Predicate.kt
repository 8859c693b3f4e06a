/*
 * A one-argument function that also offers a Boolean test.
 */
package storage.lock

interface Predicate<P, R> : Function1<P, R> {
    fun test(p: P): Boolean
}
