/*
 * Supplies the cells of a ControllerExpandLayout: each cell is a padded ImageView created in code,
 * and each bind refreshes it from its Controller, showing that controller's icon, enabled and
 * selected state and sending its clicks there.
 */
package adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dalvotra.dhplayer.extension.controllers.base.Controller
import com.dalvotra.dhplayer.extension.ui.widget.ControllerExpandLayout
import utils.ScreenUtils

/**
 * Fills the portrait panel: rows of icon buttons, `columns` to a row, `rows` rows shown before the
 * panel is expanded.
 */
class VerticalPanelAdapter : ControllerExpandLayout.ExpandAdapter() {

    fun setRows(rows: Int) {
        expandLine = rows
    }

    fun setColumns(columns: Int) {
        // The column count is kept in the base adapter's rowCount field, while setRows writes
        // expandLine.
        rowCount = columns
    }

    /**
     * Redraws one cell after its controller's state has changed.
     */
    fun notifyPanelChanged(position: Int) = notifyItemChanged(position)

    override fun createView(parent: ViewGroup, controller: Controller): View {
        val padding = ScreenUtils.dpToPx(12)
        return ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setPadding(padding, padding, padding, padding)
        }
    }

    /**
     * Icon, enabled and selected state are set again on every bind, so a reused cell matches its
     * current controller.
     */
    override fun bindView(view: View, controller: Controller) {
        (view as ImageView).run {
            setImageResource(controller.iconResource)
            isEnabled = controller.isEnabled
            isSelected = controller.isSelected
            setOnClickListener { controller.onClick(it) }
        }
    }
}
