package filter

/** A titled group of filter items; key tells the groups apart. */
data class FilterGroup(val key: Int, val title: String, val multiple: Boolean)
