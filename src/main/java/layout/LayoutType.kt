package layout

/** How a horizontal controller list lays out its items: one row, or wrapping rows. */
enum class LayoutType {
    LINEAR,
    FLEX
}
