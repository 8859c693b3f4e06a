package filter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The items of one filter group as tappable labels. A tap selects the item; in SINGLE mode it
 * unselects the group's other items, in MULTIPLE mode a second tap unselects it.
 */
class FilterAdapter(
    private val mode: SelectMode,
    val group: FilterGroup,
    private val allItems: List<FilterItem>
) : RecyclerView.Adapter<FilterAdapter.Holder>() {
    private var items: List<FilterItem> = allItems

    class Holder(val label: TextView) : RecyclerView.ViewHolder(label)

    fun setItems(list: List<FilterItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val label = TextView(parent.context)
        label.setPadding(24, 12, 24, 12)
        return Holder(label)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.label.text = item.name
        holder.label.isSelected = item.selected
        holder.label.setOnClickListener {
            if (mode == SelectMode.SINGLE) {
                allItems.forEach { it.selected = it === item }
            } else {
                item.selected = !item.selected
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size
}
