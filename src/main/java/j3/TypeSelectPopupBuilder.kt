/*
 * Builds the split-mode popup: build hands TypePopup a title, four label-to-mode pairs and the
 * current mode. The lambda reads the listener field when a choice is made, so a listener set after
 * build still receives the choice, and with none set the choice goes nowhere.
 */
package j3

import com.dalvotra.dhplayer.extension.R
import popup.TypeSelectListener
import selector.TypePopup

/**
 * The split popup: split modes 0..3 for 1, 4, 9 and 16 windows, as SplitController numbers them.
 */
class TypeSelectPopupBuilder {
    private var listener: TypeSelectListener? = null

    fun setOnTypeSelectListener(listener: TypeSelectListener): TypeSelectPopupBuilder {
        this.listener = listener
        return this
    }

    /**
     * splitMode goes to TypePopup with the pairs; for example, 2 is the value paired with the
     * nine-window label.
     */
    fun build(splitMode: Int): TypePopup<Int> {
        return TypePopup(
            R.string.dh_play_online_popwindow_splite_title,
            listOf(
                R.string.dh_play_online_popwindow_splite_1 to 0,
                R.string.dh_play_online_popwindow_splite_4 to 1,
                R.string.dh_play_online_popwindow_splite_9 to 2,
                R.string.dh_play_online_popwindow_splite_16 to 3
            ),
            splitMode
        ) { listener?.onTypeSelect(it) }
    }
}
