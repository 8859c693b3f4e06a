package popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvotra.dhplayer.extension.R
import util.DensityUtils

/**
 * A column of items for the landscape controls. A tap closes the menu and reports the item's
 * index; a touch outside closes it and is reported through onPopWindowTouch.
 */
class PopWindowMenu private constructor(context: Context, items: List<String>, private val listener: PopWindowClickListener) :
    PopupWindow(context) {

    interface PopWindowClickListener {
        fun onPopWindowClicked(which: Int)
        fun onPopWindowTouch()
    }

    private val itemViews: List<TextView>

    init {
        val padding = DensityUtils.dpToPx(context, 12)
        val container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        itemViews = items.mapIndexed { index, item ->
            TextView(context).also {
                it.text = item
                it.gravity = Gravity.CENTER
                it.setPadding(padding * 2, padding, padding * 2, padding)
                it.setTextColor(ContextCompat.getColorStateList(context, R.color.dh_play_type_text_selector))
                it.setOnClickListener {
                    dismiss()
                    listener.onPopWindowClicked(index)
                }
                container.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
        contentView = container
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.text_color_ffffff)))
        isOutsideTouchable = true
        isFocusable = true
        setTouchInterceptor { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                listener.onPopWindowTouch()
            }
            false
        }
        // measured now, so callers can place the menu by its size before it is shown
        container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    }

    /**
     * Highlights the item at index; any other index leaves none highlighted.
     */
    fun select(index: Int) {
        itemViews.forEachIndexed { i, view -> view.isSelected = i == index }
    }

    companion object {
        @JvmStatic
        fun create(context: Context, items: List<String>, listener: PopWindowClickListener): PopWindowMenu {
            return PopWindowMenu(context, items, listener)
        }
    }
}
