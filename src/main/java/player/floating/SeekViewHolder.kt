/*
 * Only the DateSeekBar is required; every other view defaults to null, so a layout without it can
 * leave it out.
 */
package player.floating

import android.view.View
import android.widget.TextView
import com.dalvotra.dhplayer.extension.ui.widget.CancelSeekView
import com.dalvotra.ui.seekbar.DateSeekBar

data class SeekViewHolder(
    val seekBar: DateSeekBar,
    val tvControlTime: TextView?=null,
    val cancelView: CancelSeekView?=null,
    val backoffView: View?=null,
    val stopView: View?=null,
    val forwardView: View?=null,
    val horizontalBottomControlView:View?=null
)
