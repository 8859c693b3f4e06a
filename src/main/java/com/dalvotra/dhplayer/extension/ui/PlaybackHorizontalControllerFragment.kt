/*
 * Horizontal playback controller that builds two bars inside the base container. The bottom bar
 * holds the seek bar and the main controller list. The right column is a list fed with the view
 * model's quaternary controllers. Both bars and the seek holder are handed to the linkage service
 * when the views are built. Controller change notifications with flag 8 go to the right column,
 * and all others go to the base class.
 */
package com.dalvotra.dhplayer.extension.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.ControllerListAdapter
import app.binding.ControllerHorBinding
import app.binding.PlaybackBottomControllerBinding
import app.binding.PlaybackRightControllerBinding
import com.dalvotra.dhplayer.extension.R
import com.dalvotra.dhplayer.extension.ui.base.HorizontalControllerFragment
import utils.ScreenUtils
import player.floating.HorizontalControllerViewHolder as ControllerViewHolder
import player.floating.SeekViewHolder
import layout.LayoutType

class PlaybackHorizontalControllerFragment :
    HorizontalControllerFragment() {

    private val layoutType: LayoutType = LayoutType.FLEX

    private var rootView: View? = null
    private var rightRootView: View? = null
    private var bottomBinding: PlaybackBottomControllerBinding? = null

    init {
        shouldRegister = true
    }

    override fun getLayoutType(): LayoutType {
        return layoutType
    }

    private val rightAdapter: ControllerListAdapter = ControllerListAdapter(true)

    /**
     * The seek holder gets no time text view, takes the bottom controller, and is bound with
     * bindToAction true. The bottom bar is 60 dp high at full width.
     */
    override fun findRecyclerView(container: View): RecyclerView {
        val inflater = LayoutInflater.from(requireContext())
        val bottom =
            PlaybackBottomControllerBinding.inflate(inflater)
        rootView = bottom.root
        bottomBinding = bottom
        val holder = SeekViewHolder(
            bottom.seekBar, null,
            bottom.cancelSeekView, horizontalBottomControlView = bottom.bottomController
        )
        linkageService.playbackBindSeekView(holder, true)
        val layoutParam =
            RelativeLayout.LayoutParams(-1, ScreenUtils.dpToPx(60))
        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

        val rightBinding = PlaybackRightControllerBinding.inflate(inflater)
        rightRootView = rightBinding.root
        rightBinding.recyclerView.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = rightAdapter
        }

        // The right column wraps its content and sits at the end edge with 40 dp top, 15 dp end
        // and 30 dp bottom margins. It is placed above the sibling whose id is
        // layout_bottom_controller.
        val rightLayoutParam =
            RelativeLayout.LayoutParams(-2, -2).apply {
                val hMargin = ScreenUtils.dpToPx(15)
                val vMargin = ScreenUtils.dpToPx(30)
                setMargins(0, ScreenUtils.dpToPx(40), hMargin, vMargin)
                addRule(RelativeLayout.ABOVE, R.id.layout_bottom_controller)
                addRule(RelativeLayout.ALIGN_PARENT_END)
            }

        val parentContainer = (binding as ControllerHorBinding).container
        parentContainer.addView(bottom.root, layoutParam)
        parentContainer.addView(rightBinding.root, rightLayoutParam)
        val controllerViewHolder = ControllerViewHolder(bottom.root, rightBinding.root)
        linkageService.playbackBindHorizontalControlView(controllerViewHolder)
        // The bottom list is what the base class fills with controllers.
        return bottom.bottomController
    }

    override fun onReady() {
        super.onReady()
        rightAdapter.setControllers(viewModel.quaternaryControllers)
    }

    /**
     * Flag 8 refreshes the right column item at index; any other flag goes to the base handler.
     */
    override fun onControllerDataChanged(flag: Int, index: Int) {
        if (8 == flag) {
            rightAdapter.notifyItemChanged(index)
        } else {
            super.onControllerDataChanged(flag, index)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
