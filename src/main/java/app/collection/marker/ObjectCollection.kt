package app.collection.marker

/**
 * Abstract base for read-only collections whose elements are typed as Any.
 */
abstract class ObjectCollection : Collection<Any>
