/*
 * Each row is a bare TextView built in code, and its text colour comes from a selector that
 * follows the view's selected state. Binding data.selected is therefore what highlights the chosen
 * type. The adapter never changes the selection itself: a tap only passes the bound item to
 * onTypeClick, and the caller must update the items and notify the adapter.
 */
package adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalvotra.dhplayer.extension.R
import selector.TypePopup
import util.DensityUtils

/**
 * The names of a TypePopup's types, the selected one highlighted; a tap hands its item to
 * onTypeClick.
 */
class TypeAdapter<T>(
    private val dataList: List<TypePopup.TypeItem<T>>,
    private val onTypeClick: (TypePopup.TypeItem<T>) -> Unit,
) : RecyclerView.Adapter<TypeAdapter.TypeViewHolder>() {

    class TypeViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
        val padding = DensityUtils.dpToPx(parent.context, 16)
        return TypeViewHolder(TextView(parent.context).also {
            it.gravity = Gravity.CENTER
            it.setPadding(padding, padding, padding, padding)
            it.setTextColor(ContextCompat.getColorStateList(parent.context, R.color.dh_play_type_text_selector))
        })
    }

    override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
        val data = dataList[position]
        with(holder.itemView as TextView) {
            text = data.name
            isSelected = data.selected
            // The listener is set again on every bind, so a recycled row always reports the item
            // it currently shows.
            setOnClickListener { onTypeClick.invoke(data) }
        }
    }

    override fun getItemCount(): Int = dataList.size
}
