/*
 * Inflates a titled search-result section into itself: a title, a "more" text and a result list
 * whose adapter the caller supplies. The title, an item count and a show-count flag come from the
 * view's XML attributes. Taps on the more text reach the optional callback set with
 * setOnMoreClick, and do nothing when no callback is set.
 */
package com.dalvotra.ui.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvotra.corelib.R

class FusionSearchLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, def: Int = 0
) : LinearLayout(context, attrs, def) {
 
    private val titleView: TextView
    private val moreView: TextView
    private val resultList: RecyclerView
    private var itemCount = 0
    private var showCount = false
  
    /**
     * Nullable so the section works without a more action; the callback is looked up at tap time,
     * so one set after construction still takes effect.
     */
    private var onMoreClick: (() -> (Unit))? = null

    fun getOnMoreClick(): (() -> (Unit))? {
        return onMoreClick
    }

    fun setOnMoreClick(listener: (() -> (Unit))?) {
        this.onMoreClick = listener
    }

 

    /**
     * The list is marked fixed-size, so changes to the adapter's contents are treated as not
     * changing the list's own size.
     */
    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        resultList.setAdapter(adapter)
    }

    private fun handleMoreClick(v: View) {
        onMoreClick?.let { onMoreClick -> onMoreClick() }
    }

    init {
        orientation = VERTICAL

        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_fusion_search,
            this, true
        )
        titleView = view.findViewById(R.id.tv_title)
        moreView = view.findViewById(R.id.tv_more)
        moreView.setOnClickListener(
             this@FusionSearchLayout::handleMoreClick
        )
        resultList = view.findViewById(R.id.rv_result)
        resultList.setHasFixedSize(true)

        // A missing itemCount falls back to 2 and a missing showCount to false; the title string
        // is kept after the typed array is recycled.
        val array = context.obtainStyledAttributes(attrs, R.styleable.FusionSearchLayout)
        val title = array.getString(R.styleable.FusionSearchLayout_title)
        itemCount = array.getInt(R.styleable.FusionSearchLayout_itemCount, 2)
        showCount = array.getBoolean(R.styleable.FusionSearchLayout_showCount, false)
        array.recycle()
        // With no title attribute this is null, which leaves the text view empty.
        titleView.setText(title)
    }
}
