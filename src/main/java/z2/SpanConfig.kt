/*
 * Extends WindowInfo with mutable spacing, default 4, and span count, default 16.
 */
package z2

class SpanConfig : window.WindowInfo() {
    var spacing:Int = 4
    var spanCount = 16
}
