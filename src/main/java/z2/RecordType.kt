/*
 * Record type entry whose select call sets selected true only when the given value equals type.
 */
package z2

data class RecordType(
    val type:Int,
    val name:String
){
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    private var Selected:Boolean = false
    var selected:Boolean
    get() = Selected
    set(value) {
        Selected = value
    }

    fun select(recordType:Int) {
        Selected = type == recordType
    }
}
