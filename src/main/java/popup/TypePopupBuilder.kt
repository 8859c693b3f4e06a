package popup

import androidx.fragment.app.Fragment
import com.dalvotra.dhplayer.extension.R
import selector.TypePopup

/**
 * The talk mode popup: channel talk (2) or device talk (1), as TalkVerDialog reports them. No mode
 * is current, so every pick goes to the listener.
 */
class TypePopupBuilder<T> {
    private var listener: TypeSelectListener? = null

    fun setTypeSelectListener(listener: TypeSelectListener): TypePopupBuilder<T> {
        this.listener = listener
        return this
    }

    fun showAllWidth(fragment: Fragment, landscape: Boolean) {
        TypePopup(
            R.string.dh_play_preview_function_talk,
            listOf(
                R.string.dh_play_preview_talk_type_channel to 2,
                R.string.dh_play_preview_talk_type_device to 1
            ),
            null
        ) { listener?.onTypeSelect(it) }.showAllWidth(fragment, landscape)
    }
}
