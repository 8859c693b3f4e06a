package filter

/** Whether a filter group takes one item or several. */
enum class SelectMode {
    SINGLE, MULTIPLE
}
