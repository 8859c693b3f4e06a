package popup

/**
 * Told which type a type popup's user picked.
 */
interface TypeSelectListener {
    fun onTypeSelect(type: Int)
}
