/*
 * Horizontal live-view controller that builds its controller list from a separately inflated
 * bottom bar. The bar is placed inside the base class's container and uses a linear layout type.
 */
package com.dalvotra.dhplayer.extension.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ControllerHorBinding
import app.binding.LiveViewBottomControllerBinding
import com.dalvotra.dhplayer.extension.ui.base.HorizontalControllerFragment
import layout.LayoutType

class LiveViewHorizontalControllerFragment :
    HorizontalControllerFragment() {

    private val layoutType: LayoutType = LayoutType.LINEAR

    private var rootView: View? = null

    init {
        shouldRegister = true
    }

    override fun getLayoutType(): LayoutType {
        return layoutType
    }

    /**
     * Inflates the bottom bar and pins it to the bottom of the container at full width and content
     * height. It returns the bar's list so the base class fills it with controllers.
     */
    override fun findRecyclerView(container: View): RecyclerView {
        val bottomBinding =
            LiveViewBottomControllerBinding.inflate(LayoutInflater.from(requireContext()))
        rootView = bottomBinding.root
        val layoutParam = RelativeLayout.LayoutParams(-1, -2)
        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        (binding as ControllerHorBinding).container.addView(bottomBinding.root, layoutParam)
        return bottomBinding.recyclerController
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
