/*
 * Holds one media row's views, looked up once by id; MediaAdapter sets thumbnail, overlay, choice
 * box, progress ring and speed text on each bind.
 */
package app.localfile.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.dalvotra.localfilemodule.R
import com.dalvotra.ui.widget.CircleProgress

class MediaViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val thumbnail: ImageView = view.findViewById(R.id.img_nail)
    val videoIcon: ImageView = view.findViewById(R.id.iv_video)
    val choiceLayout: View = view.findViewById(R.id.layout_choice)
    val choiceIcon: ImageView = view.findViewById(R.id.img_choice)
    val progressView: CircleProgress = view.findViewById(R.id.progress)
    val speedText: TextView = view.findViewById(R.id.tv_speed)

}
