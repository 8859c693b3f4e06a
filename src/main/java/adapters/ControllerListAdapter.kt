package adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalvotra.dhplayer.extension.controllers.base.Controller
import layout.LayoutType
import utils.ScreenUtils

/**
 * One icon button per controller: the icon for the orientation, its enabled and selected state,
 * and a click that goes to the controller. Night mode marks the buttons activated, so selector
 * drawables can draw them dark.
 */
class ControllerListAdapter(private val isHorizontal: Boolean) :
    RecyclerView.Adapter<ControllerListAdapter.ControllerHolder>() {

    private val controllers = mutableListOf<Controller>()
    private var layoutType = LayoutType.LINEAR
    private var nightMode = false

    class ControllerHolder(val icon: ImageView) : RecyclerView.ViewHolder(icon)

    fun setControllers(list: List<Controller>) {
        controllers.clear()
        controllers.addAll(list)
        notifyDataSetChanged()
    }

    fun setLayoutType(type: LayoutType) {
        layoutType = type
    }

    fun setNightMode(night: Boolean) {
        nightMode = night
        notifyDataSetChanged()
    }

    override fun getItemCount() = controllers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ControllerHolder {
        val padding = ScreenUtils.dpToPx(if (isHorizontal) 10 else 12)
        val size = if (layoutType == LayoutType.FLEX) ViewGroup.LayoutParams.WRAP_CONTENT else ScreenUtils.dpToPx(48)
        val icon = ImageView(parent.context).apply {
            // the list's own kind of params: a flexbox list casts each child's to its FlexItem
            layoutParams = (parent as RecyclerView).layoutManager!!.generateDefaultLayoutParams().apply {
                width = size
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setPadding(padding, padding, padding, padding)
        }
        return ControllerHolder(icon)
    }

    override fun onBindViewHolder(holder: ControllerHolder, position: Int) {
        val controller = controllers[position]
        holder.icon.run {
            setImageResource(controller.iconResource)
            isEnabled = controller.isEnabled
            isSelected = controller.isSelected
            isActivated = nightMode
            setOnClickListener { controller.onClick(it) }
        }
    }
}
