package filter

/** One choice of a filter group. */
class FilterItem(val name: String, var selected: Boolean = false)
