package window

/**
 * The play window's split as the controllers see it: the number of cells a page shows and the
 * window the page is placed from.
 */
open class WindowInfo {
    private var splitNumber = 1
    var windowIndex = 0

    fun setSplitNumber(number: Int) {
        splitNumber = number
    }

    fun getSplitNumber(): Int = splitNumber
}
