/*
 * Builds the audio TypePopup with its four types and the caller's current type, and passes the
 * pick to the listener.
 */
package popup

import androidx.fragment.app.Fragment
import com.dalvotra.dhplayer.extension.R
import selector.TypePopup

/**
 * The audio popup: mix (0), mute (1), channel one (2), channel two (3), the types
 * AudioController.checkAudioStatus applies. The picked type goes to the listener.
 */
class TypePopupImpl<T> {
    /**
     * Defaults to 0, so the mix entry is marked current unless setSelectedType is called.
     */
    private var selectedType = 0
    private var listener: TypeSelectListener? = null

    fun setSelectedType(type: Int): TypePopupImpl<T> {
        selectedType = type
        return this
    }

    fun setOnTypeSelectListener(listener: TypeSelectListener): TypePopupImpl<T> {
        this.listener = listener
        return this
    }

    fun show(fragment: Fragment, landscape: Boolean) {
        // A new popup is built on each show. A pick does not update selectedType, so the next show
        // marks the old value unless the caller sets it again.
        TypePopup(
            R.string.dh_play_online_audio_channel,
            listOf(
                R.string.dh_play_online_control_voice_mix to 0,
                R.string.dh_play_online_control_voice_mute to 1,
                R.string.dh_play_online_control_voice_one to 2,
                R.string.dh_play_online_control_voice_two to 3
            ),
            selectedType
        ) { listener?.onTypeSelect(it) }.show(fragment, landscape)
    }
}
